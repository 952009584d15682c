package app.group.info.model;

import com.oblaria.httpclient.model.response.GroupInfoResp;

import base.mvp.model.BaseModel;

public abstract class GroupInfoModelBase extends BaseModel {
    /** Whether the model's calls show a loading state. */
    public final boolean showLoading;

    public GroupInfoModelBase(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public abstract void fetchGroupInfo(String userId, String groupId, BaseModel.Callback<GroupInfoResp> callback);

    /** Turns join verification on (true) or off. */
    public abstract void modifyApply(boolean verify, String groupId, BaseModel.Callback<String> callback);
}
