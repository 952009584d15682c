/*
 * Loads a group's candidate list filtered by a keyword and sends a join request for a user,
 * turning each JSON envelope into success or error calls on the caller's callback. The join path
 * keeps its pending request in a field so that overlapping calls are ignored until that request
 * finishes. When it finishes, the field is cleared and the callback's completion hook runs.
 */
package app.group.invitemember.model;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.ApplyGroupFdListReq;
import com.oblaria.httpclient.model.request.JoinGroupReq;
import com.oblaria.httpclient.model.response.ApplyGroupFdListResp;

import base.http.HttpHelper;
import base.http.callback.JsonCallback;
import base.mvp.model.BaseModel;
import net.model.HttpResponse;

public class InviteMemberModel extends InviteMemberModelBase {

    @Override
    public void loadApplyList(String groupId, String keyword, BaseModel.Callback<ApplyGroupFdListResp> callback) {
        ApplyGroupFdListReq req = new ApplyGroupFdListReq(groupId, keyword);
        HttpHelper.get(this, req, new JsonCallback<BaseResp<ApplyGroupFdListResp>>() {
            @Override
            public void onSuccess(HttpResponse<BaseResp<ApplyGroupFdListResp>> response) {
                // Success here depends on the envelope carrying data, not on a success flag: a
                // null payload becomes an error with the server's message.
                ApplyGroupFdListResp data = response.body().getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(response.body().getMessage());
                }
            }

            @Override
            public void onError(HttpResponse<BaseResp<ApplyGroupFdListResp>> response) {
                super.onError(response);
                callback.onError(response.getException().getMessage());
            }
        });
    }

    /**
     * Holds the join request currently in flight, or null when none is pending; it is set before
     * posting and reset in onFinish.
     */
    public JoinGroupReq joinRequest;
    @Override
    public void joinGroup(String groupId, String userId, BaseModel.Callback<String> callback) {
        // only one join request may be in flight at a time
        if (joinRequest != null) {

            // A call made while a join is pending returns at once, so that caller receives neither
            // a result nor a completion call.
            return;
        }

        joinRequest = new JoinGroupReq(userId, groupId);
        HttpHelper.post(this, joinRequest, new JsonCallback<BaseResp<String>>() {
            @Override
            public void onError(HttpResponse<BaseResp<String>> response) {
                super.onError(response);
                callback.onError(response.getException().getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<String>> response) {
                // As in loadApplyList, a non-null data string counts as success and a null one
                // becomes an error carrying the envelope message.
                String data = response.body().getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(response.body().getMessage());
                }
            }

            @Override
            public void onFinish() {
                // The field is cleared whichever way the request ended, which opens joinGroup for
                // the next call; only this join path sends onComplete to the caller.
                super.onFinish();
                joinRequest = null;
                callback.onComplete();
            }
        });
    }
}
