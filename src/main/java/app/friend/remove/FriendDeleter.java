/*
 * Asks the server to delete a friend by id and, when the reply carries data, reports it to the
 * caller and then removes the friend from ContactStore.
 */
package app.friend.remove;

import app.contact.ContactStore;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.DelFriendReq;

import core.common.mvp.Model;
import core.net.HttpClient;
import core.net.callback.JsonCallback;

import h.q.a.j.d_2;

public class FriendDeleter extends BaseRequester {
    @Override
    public void deleteFriend(final int userId, final Model.Callback<String> callback) {
        // The int id is sent as its decimal string, e.g. 42 becomes "42".
        HttpClient.request(this, new DelFriendReq("" + userId), new JsonCallback<BaseResp<String>>() {
            @Override
            public void b(d_2<BaseResp<String>> response) {
                super.b(response);
                callback.onFail(response.d().getMessage());
            }
            @Override
            public void c(d_2<BaseResp<String>> response) {
                String resp=response.a().getData();
                // A non-null data string alone marks success here, and the caller is notified
                // before the ContactStore entry is removed.
                if (resp != null) {
                    callback.onSuccess(resp);
                    ContactStore.removeFriend(""+userId);
                } else
                    callback.onFail(response.a().getMessage());
            }
        });
    }
}
