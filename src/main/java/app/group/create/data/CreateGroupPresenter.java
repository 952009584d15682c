/*
 * Talks to the server for the create-group screen: it fetches the create-group limit, lists
 * friends matching a keyword, and submits the new group. Each call converts the raw response into
 * the BaseModel.ResultCallback contract: onSuccess gets the unwrapped data, and onError gets a
 * message when the transport fails or the reply lacks data. loadCreateLimit and loadFriends also
 * forward onFinish. createGroupRequest is shared state that allows only one create request to run
 * at a time.
 */
package app.group.create.data;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.CreateGroupLimitReq;
import com.oblaria.httpclient.model.request.CreateGroupReq;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.CreateGroupLimitResp;
import com.oblaria.httpclient.model.response.CreateGroupResp;
import com.oblaria.httpclient.model.response.MailListResp;

import core.base.mvp.BaseModel;
import core.http.ApiClient;
import core.http.callback.ApiCallback;
import h.q.a.j.d_2;

import java.util.List;

public class CreateGroupPresenter extends BaseCreateGroupPresenter {
    /**
     * Non-null exactly while a create request is outstanding; it is set before sending and cleared
     * in that request's onFinish.
     */
    public CreateGroupReq createGroupRequest;

    @Override
    public void loadCreateLimit(final BaseModel.ResultCallback<CreateGroupLimitResp> callback) {
        BaseReq createGroupLimitReq = new CreateGroupLimitReq();
        // The owner is set on the request itself, because sendWithoutOwner takes no owner
        // argument, unlike send and sendMail.
        createGroupLimitReq.setOwner(this);
        ApiClient.sendWithoutOwner(createGroupLimitReq, new ApiCallback<BaseResp<CreateGroupLimitResp>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                callback.onFinish();
            }

            @Override
            public void onFailure(d_2<BaseResp<CreateGroupLimitResp>> response) {
                super.onFailure(response);
                callback.onError(response.d().getMessage());
            }

            @Override
            public void onSuccess(d_2<BaseResp<CreateGroupLimitResp>> response) {
                CreateGroupLimitResp createGroupLimitResp = response.a().getData();
                // A reply without data is treated as an error carrying the server's message.
                if (createGroupLimitResp != null) {
                    callback.onSuccess(createGroupLimitResp);
                } else {
                    callback.onError(response.a().getMessage());
                }
            }
        });
    }

    @Override
    public void loadFriends(String keyword, final BaseModel.ResultCallback<List<MailListResp.Friend>> callback) {
        // type "1" lists friends
        MailListReq mailListReq = new MailListReq("1", keyword);
        ApiClient.sendMail(this, mailListReq, new ApiCallback<BaseResp<MailListResp>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                callback.onFinish();
            }

            @Override
            public void onFailure(d_2<BaseResp<MailListResp>> response) {
                super.onFailure(response);
                callback.onError(response.d().getMessage());
            }

            @Override
            public void onSuccess(d_2<BaseResp<MailListResp>> response) {
                BaseResp<MailListResp> baseResp = response.a();
                MailListResp mailListResp = baseResp.getData();
                if (mailListResp != null) {
                    List<MailListResp.Friend> friends = mailListResp.fd;
                    // Missing data and a missing friend list both become onError; an empty list
                    // still goes to onSuccess.
                    if (friends != null) {
                        callback.onSuccess(friends);
                        return;
                    }
                }
                callback.onError(baseResp.getMessage());
            }
        });
    }

    @Override
    public void createGroup(String name, String desc, final BaseModel.ResultCallback<CreateGroupResp> callback) {
        // a create request is already in flight
        if (createGroupRequest != null) {
            // Repeated calls return without invoking the callback, so the caller gets no onError
            // or onFinish for them.
            return;
        }
        // The request is stored before sending, so a second call made while this one is in flight
        // hits the guard above.
        createGroupRequest = new CreateGroupReq(name, desc);
        ApiClient.send(this, createGroupRequest, new ApiCallback<BaseResp<CreateGroupResp>>() {
            @Override
            public void onFailure(d_2<BaseResp<CreateGroupResp>> response) {
                super.onFailure(response);
                callback.onError(response.d().getMessage());
            }

            @Override
            public void onSuccess(d_2<BaseResp<CreateGroupResp>> response) {
                CreateGroupResp createGroupResp = response.a().getData();
                if (createGroupResp != null) {
                    callback.onSuccess(createGroupResp);
                } else {
                    callback.onError(response.a().getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Cleared before the caller's onFinish, so a caller that retries from onFinish is
                // not blocked by the guard.
                createGroupRequest = null;
                callback.onFinish();
            }
        });
    }
}
