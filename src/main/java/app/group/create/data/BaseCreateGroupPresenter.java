/*
 * Contract for the create-group screen's three requests: the creation limit, the friends to pick
 * from, and the create call. Each answers through a ResultCallback.
 */
package app.group.create.data;

import com.oblaria.httpclient.model.response.CreateGroupLimitResp;
import com.oblaria.httpclient.model.response.CreateGroupResp;
import com.oblaria.httpclient.model.response.MailListResp;

import java.util.List;

import core.base.mvp.BaseModel;

public abstract class BaseCreateGroupPresenter {
    /**
     * ContactsPresenter uses the answer's limit to cap how many friends can be picked.
     */
    public abstract void loadCreateLimit(BaseModel.ResultCallback<CreateGroupLimitResp> callback);

    /** The signed-in user's friends, narrowed by keyword. */
    public abstract void loadFriends(String keyword, BaseModel.ResultCallback<List<MailListResp.Friend>> callback);

    public abstract void createGroup(String name, String desc, BaseModel.ResultCallback<CreateGroupResp> callback);
}
