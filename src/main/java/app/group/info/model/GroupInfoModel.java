/*
 * Fetches a group's details and sends a modify-apply request carrying a verify flag, passing each
 * outcome to a callback the caller supplies. The two methods reach the network in different ways:
 * the fetch runs a request object on its own with a plain result callback, while the modify call
 * goes through the HTTP helper and its JSON envelope is unpacked here into a success or an error.
 */
package app.group.info.model;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.GroupInfoReq;
import com.oblaria.httpclient.model.request.ModifyApplyReq;
import com.oblaria.httpclient.model.response.GroupInfoResp;

import base.http.HttpHelper;
import base.http.callback.JsonCallback;
import base.http.callback.ResultCallback;
import base.mvp.model.BaseModel;
import net.model.HttpResponse;

public class GroupInfoModel extends GroupInfoModelBase {

    public GroupInfoModel() {
        super(false);
    }

    @Override
    public void fetchGroupInfo(String userId, String groupId, BaseModel.Callback<GroupInfoResp> callback) {
        BaseReq<GroupInfoResp> req = new GroupInfoReq(userId, groupId);
        // The request is tagged with this model, the same owner object that the helper post in
        // modifyApply receives as its first argument.
        req.setTag(this);
        // Errors are passed on as a message string and successes as the parsed response, both
        // unchanged.
        req.execute(new ResultCallback<GroupInfoResp>() {
            @Override
            public void onError(String s) {
                callback.onError(s);
            }

            @Override
            public void onSuccess(GroupInfoResp resp) {
                callback.onSuccess(resp);
            }
        });
    }


    @Override
    public void modifyApply(boolean verify, String groupId, BaseModel.Callback<String> callback) {
        ModifyApplyReq req = new ModifyApplyReq(verify, groupId);
        HttpHelper.post(this, req, new JsonCallback<BaseResp<String>>() {
            @Override
            public void onError(HttpResponse<BaseResp<String>> response) {
                // The parent handler runs first, then the caller receives the exception's message.
                super.onError(response);
                callback.onError(response.getException().getMessage());
            }
            @Override
            public void onSuccess(HttpResponse<BaseResp<String>> response) {
                // A response that arrives but whose body reports failure becomes an error carrying
                // the server message; only a body flagged as successful yields its data, which is
                // passed on without a null check.
                if (response.body().isSuccess()) {
                    callback.onSuccess(response.body().getData());
                } else {
                    callback.onError(response.body().getMessage());
                }
            }
        });
    }
}
