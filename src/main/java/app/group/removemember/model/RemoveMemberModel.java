/*
 * Pages through a group's member list with an optional keyword and posts a kick request for one
 * member, with a flag for deleting that member's messages. Each JSON envelope is turned into calls
 * on the caller's callback. The kick path stores its pending request in a field so that
 * overlapping calls are dropped until onFinish clears it.
 */
package app.group.removemember.model;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.GroupUserListReq;
import com.oblaria.httpclient.model.request.KickGroupReq;
import com.oblaria.httpclient.model.response.GroupUserListResp;

import base.http.HttpHelper;
import base.http.callback.JsonCallback;
import base.mvp.model.BaseModel;
import net.model.HttpResponse;

public class RemoveMemberModel extends RemoveMemberModelBase {
    @Override
    public void fetchMembers(String page, String groupId, String keyword, BaseModel.Callback<GroupUserListResp> callback) {
        // The argument order differs from the method's own: the request takes the group id, then
        // the page, then the keyword.
        GroupUserListReq req = new GroupUserListReq(groupId, page, keyword);
        HttpHelper.get(this, req, new JsonCallback<BaseResp<GroupUserListResp>>() {
            @Override
            public void onError(HttpResponse<BaseResp<GroupUserListResp>> response) {
                super.onError(response);
                callback.onError(response.getException().getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<GroupUserListResp>> response) {
                // The member list counts as a success when its payload is present, whatever the
                // envelope's success flag says.
                GroupUserListResp data = response.body().getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(response.body().getMessage());
                }
            }
        });
    }
    /**
     * The pending kick request, or null when idle; it guards kickMember against calls that
     * overlap.
     */
    public KickGroupReq kickRequest;
    @Override
    public void kickMember(String groupId, String userId, BaseModel.Callback<String> callback, boolean delMsg) {
        // only one kick request may be in flight at a time
        if (kickRequest != null) {
            // A dropped call receives no callback at all.
            return;
        }
        kickRequest = new KickGroupReq(userId, groupId, delMsg);
        HttpHelper.post(this, kickRequest, new JsonCallback<BaseResp<String>>() {
            @Override
            public void onError(HttpResponse<BaseResp<String>> response) {
                super.onError(response);
                callback.onError(response.getException().getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<BaseResp<String>> response) {
                String data = response.body().getData();
                // Unlike fetchMembers, this path decides by the envelope's success flag, so a
                // successful kick may hand a null data string to onSuccess.
                if (response.body().isSuccess()) {
                    callback.onSuccess(data);
                } else {
                    callback.onError(response.body().getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Resetting the field whatever the outcome lets the next kick go through; no
                // completion call is forwarded to the caller here.
                kickRequest = null;
            }
        });
    }


}
