package app.group.applylist;

import com.oblaria.httpclient.model.response.GroupApplyListResp;

import core.http.callback.ResponseCallback;
import core.net.HttpClient;

public abstract class BaseApplyPresenter {
    /** Loads one page of the group's join applications whose nick contains nick. */
    public abstract void loadApplyList(String nick, String groupId, int page, ResponseCallback<GroupApplyListResp> callback);

    /** Cancels the presenter's requests. */
    public void detach() {
        HttpClient.cancel(this);
    }
}
