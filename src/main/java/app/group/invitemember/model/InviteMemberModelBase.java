package app.group.invitemember.model;

import com.oblaria.httpclient.model.response.ApplyGroupFdListResp;

import base.mvp.model.BaseModel;

public abstract class InviteMemberModelBase extends BaseModel {
    /** The signed-in user's friends who are not in the group, narrowed by keyword. */
    public abstract void loadApplyList(String groupId, String keyword, BaseModel.Callback<ApplyGroupFdListResp> callback);

    /** Adds the users (comma-separated uids) to the group. */
    public abstract void joinGroup(String groupId, String userId, BaseModel.Callback<String> callback);
}
