/*
 * init must run before loadGroupInfo or any update, because it creates the model those calls use.
 * loadGroupInfo sends two requests: the settings, and the muted-member list. Each update method
 * gets the switch's already-changed state. Join verification goes through the model; every other
 * flag goes through send, and failures from either path call putBack. detach cancels requests by
 * passing both the model and the presenter to HttpClient.cancel, then drops the view.
 */
package app.social.chat.ui.group.info.model;

import android.widget.CompoundButton;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.ForbiddenUserListReq;
import com.oblaria.httpclient.model.request.GroupLeaveReq;
import com.oblaria.httpclient.model.request.GroupNickReq;
import com.oblaria.httpclient.model.request.GroupScreenReq;
import com.oblaria.httpclient.model.request.ModifyAtApplyReq;
import com.oblaria.httpclient.model.request.ModifyFriendFlagReq;
import com.oblaria.httpclient.model.request.ModifyJoinModeReq;
import com.oblaria.httpclient.model.request.ModifyMemberFlagReq;
import com.oblaria.httpclient.model.request.ModifyRoleFlagReq;
import com.oblaria.httpclient.model.response.ForbiddenUserListResp;
import com.oblaria.httpclient.model.response.GroupInfoResp;

import app.framework.core.listener.CheckedChangeAdapter;
import app.group.info.model.GroupInfoModel;
import base.mvp.model.BaseModel;
import core.common.toast.Toasts;
import core.net.HttpClient;
import core.net.callback.ApiCallback;
import core.net.data.AppPrefs;

/**
 * Loads a group's settings and muted-member count into the view, and sends each switch's change;
 * a refused change puts the switch back and shows the server's message.
 */
public class GroupInfoPresenter {
    private GroupInfoView view;
    /**
     * Null until init.
     */
    private GroupInfoModel model;

    public GroupInfoPresenter(GroupInfoView view) {
        this.view = view;
    }

    public void init() {
        model = new GroupInfoModel();
    }

    public void detach() {
        HttpClient.cancel(model);
        HttpClient.cancel(this);
        view = null;
    }

    public void loadGroupInfo() {
        model.fetchGroupInfo(String.valueOf(AppPrefs.getUid()), view.getGroupId(), new BaseModel.Callback<GroupInfoResp>() {
            @Override
            public void onSuccess(GroupInfoResp resp) {
                // Switch changes made while the settings are filled in do not reach
                // CheckedChangeAdapter listeners, so loading sends nothing back to the server.
                // This covers only changes onGroupInfo makes before it returns.
                CheckedChangeAdapter.quietly(() -> view.onGroupInfo(resp));
            }

            @Override
            public void onError(String msg) {
                Toasts.show(msg);
            }
        });
        // Tagged with the presenter, the same object detach passes to HttpClient.cancel. A failure
        // is ignored, so the muted count keeps whatever it showed.
        ForbiddenUserListReq req = new ForbiddenUserListReq("1", view.getGroupId(), "");
        req.setTag(this);
        req.execute(new ApiCallback<ForbiddenUserListResp>() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(ForbiddenUserListResp resp) {
                view.onForbiddenUsers(resp);
            }
        });
    }

    /**
     * Uses the model's modifyApply rather than a request class. Success needs no work, since the
     * switch already shows the new state.
     */
    public void updateJoinVerify(boolean on, CompoundButton button) {
        model.modifyApply(on, view.getGroupId(), new BaseModel.Callback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(String msg) {
                putBack(button, on, msg);
            }
        });
    }

    public void updateJoinMode(boolean on, CompoundButton button) {
        send(new ModifyJoinModeReq(flag(on), view.getGroupId()), button, on);
    }

    public void updateFriendFlag(boolean on, CompoundButton button) {
        send(new ModifyFriendFlagReq(flag(on), view.getGroupId()), button, on);
    }

    public void updateAtFlag(boolean on, CompoundButton button) {
        send(new ModifyAtApplyReq(flag(on), view.getGroupId()), button, on);
    }

    public void updateMemberFlag(boolean on, CompoundButton button) {
        send(new ModifyMemberFlagReq(flag(on), view.getGroupId()), button, on);
    }

    public void updateRoleFlag(boolean on, CompoundButton button) {
        send(new ModifyRoleFlagReq(flag(on), view.getGroupId()), button, on);
    }

    public void updateLeaveNotice(boolean on, CompoundButton button) {
        send(new GroupLeaveReq(flag(on), view.getGroupId()), button, on);
    }

    public void updateNickFlag(boolean on, CompoundButton button) {
        send(new GroupNickReq(flag(on), view.getGroupId()), button, on);
    }

    public void updateScreenshotFlag(boolean on, CompoundButton button) {
        send(new GroupScreenReq(flag(on), view.getGroupId()), button, on);
    }

    /**
     * Server form of a switch state: on gives "1", off gives "0".
     */
    private static String flag(boolean on) {
        return on ? "1" : "0";
    }

    /**
     * Shared path for the request-class flags. It tags the request with the presenter for detach
     * and reverts the switch on failure; success needs no work.
     */
    private void send(BaseReq<Object> req, final CompoundButton button, final boolean on) {
        req.setTag(this);
        req.execute(new ApiCallback<Object>() {
            @Override
            public void onFail(String msg) {
                putBack(button, on, msg);
            }

            @Override
            public void onSuccess(Object data) {
            }
        });
    }

    /** Puts a switch back, without sending that change, and shows why. */
    public static void putBack(CompoundButton button, boolean on, String msg) {
        // Sets the switch to !on, its state before the user's tap, inside quietly so the listener
        // does not send the reversal as a new change. A refused turn-on (on = true) leaves the
        // switch off.
        CheckedChangeAdapter.quietly(() -> button.setChecked(!on));
        Toasts.show(msg);
    }
}
