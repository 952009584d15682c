package app.social.chat.ui.popup;

import android.widget.CompoundButton;

import com.oblaria.httpclient.model.request.ForbiddenReq;
import com.oblaria.httpclient.model.response.ForbiddenResp;

import app.social.chat.ui.group.info.model.GroupInfoPresenter;
import core.net.HttpClient;
import core.net.callback.ApiCallback;

/**
 * Group actions offered from pop-ups and switches.
 */
public class PopupHelper {

    /** Mutes (or unmutes) the whole group; a refusal puts the switch back. */
    public void setGroupMute(String groupId, final CompoundButton button, final boolean mute) {
        ForbiddenReq req = new ForbiddenReq("3", "", "", groupId, mute ? "1" : "2");
        req.setTag(this);
        req.execute(new ApiCallback<ForbiddenResp>() {
            @Override
            public void onFail(String msg) {
                GroupInfoPresenter.putBack(button, mute, msg);
            }

            @Override
            public void onSuccess(ForbiddenResp data) {
            }
        });
    }

    public void release() {
        HttpClient.cancel(this);
    }
}
