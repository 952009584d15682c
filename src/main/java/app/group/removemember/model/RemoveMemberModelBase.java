package app.group.removemember.model;

import com.oblaria.httpclient.model.response.GroupUserListResp;

import base.mvp.model.BaseModel;

public abstract class RemoveMemberModelBase extends BaseModel {
    /** One page (the first argument) of the group's members, narrowed by keyword. */
    public abstract void fetchMembers(String page, String groupId, String keyword, BaseModel.Callback<GroupUserListResp> callback);

    /** Removes the members (comma-separated uids) from the group, and with delMsg their messages. */
    public abstract void kickMember(String groupId, String userId, BaseModel.Callback<String> callback, boolean delMsg);
}
