package app.group.selectgroup.data;

import com.oblaria.httpclient.model.response.MailListResp;

import java.util.List;

import core.base.mvp.BaseModel;

public abstract class BaseGroupLoader {
    /** The signed-in user's groups, narrowed by keyword. */
    public abstract void loadGroups(String keyword, BaseModel.ResultCallback<List<MailListResp.Group>> callback);
}
