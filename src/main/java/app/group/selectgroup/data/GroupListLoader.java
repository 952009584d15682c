/*
 * Loads the group list for the group picker from the mail-list endpoint, filtered by a keyword.
 * Results reach the caller only through the ResultCallback: onSuccess with the group list, or
 * onError with a message.
 */
package app.group.selectgroup.data;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.MailListResp;

import core.base.mvp.BaseModel;
import core.http.ApiClient;
import core.http.callback.ApiCallback;
import h.q.a.j.d_2;

import java.util.List;

public class GroupListLoader extends BaseGroupLoader {

    @Override
    public void loadGroups(String keyword, final BaseModel.ResultCallback<List<MailListResp.Group>> callback) {
        // type "2" lists groups
        MailListReq mailListReq = new MailListReq("2", keyword);
        ApiClient.sendMail(this, mailListReq, new ApiCallback<BaseResp<MailListResp>>() {
            @Override
            public void onFailure(d_2<BaseResp<MailListResp>> response) {
                super.onFailure(response);
                // A transport failure reports the message of response.d(), after the base callback
                // has handled it.
                callback.onError(response.d().getMessage());
            }

            @Override
            public void onSuccess(d_2<BaseResp<MailListResp>> response) {
                BaseResp<MailListResp> baseResp = response.a();
                MailListResp mailListResp = baseResp.getData();
                // A reply with no data or no group list counts as an error carrying the server's
                // message. An empty list that is present still counts as a success.
                if (mailListResp != null) {
                    List<MailListResp.Group> groups = mailListResp.group;
                    if (groups != null) {
                        callback.onSuccess(groups);
                        return;
                    }
                }
                callback.onError(baseResp.getMessage());
            }
        });
    }
}
