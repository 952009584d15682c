/*
 * Sends member and group actions to the server. showMemberMenu first fetches group info with the
 * signed-in uid, then builds a PopupMenu whose item ids are the action constants, and routes a
 * click to send with a kick, mute, unmute or manager request. send and setGroupMute tag every
 * request with this helper, the same object release hands to HttpClient.cancel, so the owning
 * screen should call release when it goes. Failures show a toast, except a whole-group mute, whose
 * failure goes to GroupInfoPresenter.putBack with the switch.
 */
package app.social.chat.ui.popup;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.ForbiddenReq;
import com.oblaria.httpclient.model.request.GroupInfoReq;
import com.oblaria.httpclient.model.request.GroupManagerReq;
import com.oblaria.httpclient.model.request.KickGroupReq;
import com.oblaria.httpclient.model.response.ForbiddenResp;
import com.oblaria.httpclient.model.response.GroupInfoResp;

import app.social.chat.ui.group.info.model.GroupInfoPresenter;
import core.common.toast.Toasts;
import core.net.HttpClient;
import core.net.callback.ApiCallback;
import core.net.data.AppPrefs;

/**
 * Group actions offered from pop-ups and switches.
 */
public class PopupHelper {
    /**
     * Menu item ids; the click handler tells actions apart only by these values, so they must stay
     * distinct.
     */
    public static final int KICK = 1, MUTE = 2, UNMUTE = 3, MAKE_MANAGER = 4, UNMAKE_MANAGER = 5;

    /**
     * A member's menu at the member's row: remove, mute, unmute, and for the group's owner make or
     * unmake a manager. An action that succeeds tells listener; a refused one shows the message.
     */
    public void showMemberMenu(final View anchor, final String uid, final String groupId, final MemberListView listener) {
        // The request carries the signed-in uid; the reply's groupuser.grouprole decides below
        // whether the manager items are offered.
        GroupInfoReq req = new GroupInfoReq(String.valueOf(AppPrefs.getUid()), groupId);
        req.setTag(this);
        req.execute(new ApiCallback<GroupInfoResp>() {
            @Override
            public void onFail(String msg) {
                Toasts.show(msg);
            }

            @Override
            public void onSuccess(GroupInfoResp resp) {
                PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
                menu.getMenu().add(0, KICK, 0, "移出群聊");
                menu.getMenu().add(0, MUTE, 0, "禁言");
                menu.getMenu().add(0, UNMUTE, 0, "解除禁言");
                // Only a grouprole of 1 adds the two manager items; a null groupuser offers just
                // remove, mute and unmute.
                if (resp.groupuser != null && resp.groupuser.grouprole == 1) {
                    menu.getMenu().add(0, MAKE_MANAGER, 0, "设为管理员");
                    menu.getMenu().add(0, UNMAKE_MANAGER, 0, "取消管理员");
                }
                menu.setOnMenuItemClickListener(item -> {
                    int action = item.getItemId();
                    if (action == KICK) {
                        send(new KickGroupReq(uid, groupId, false), listener);
                    } else if (action == MUTE || action == UNMUTE) {
                        // One member's mute form: first field "2", then "1" to mute or "2" to
                        // unmute; SilentMgrActivity sends the same values to unmute.
                        send(new ForbiddenReq("2", "", uid, groupId, action == MUTE ? "1" : "2"), listener);
                    } else {
                        send(new GroupManagerReq(uid, groupId, action == MAKE_MANAGER ? "3" : "2"), listener);
                    }
                    // true marks the click as handled.
                    return true;
                });
                menu.show();
            }
        });
    }

    /** Sends a member action: one that succeeds tells listener; a refused one shows the message. */
    public <T> void send(BaseReq<T> req, final MemberListView listener) {
        // Tagged so release on this helper covers it too.
        req.setTag(this);
        req.execute(new ApiCallback<T>() {
            @Override
            public void onFail(String msg) {
                Toasts.show(msg);
            }

            @Override
            public void onSuccess(T data) {
                // Runs only on success, so a refused action leaves the caller's list as it was;
                // SilentMgrActivity reloads its muted list here.
                listener.onMemberChanged();
            }
        });
    }

    /** Mutes (or unmutes) the whole group; a refusal puts the switch back. */
    public void setGroupMute(String groupId, final CompoundButton button, final boolean mute) {
        // Whole-group form: first field "3" and an empty uid; mute sends "1", unmute "2".
        ForbiddenReq req = new ForbiddenReq("3", "", "", groupId, mute ? "1" : "2");
        req.setTag(this);
        req.execute(new ApiCallback<ForbiddenResp>() {
            @Override
            public void onFail(String msg) {
                // putBack gets the state that was asked for and the message, so the switch can be
                // restored and the refusal shown.
                GroupInfoPresenter.putBack(button, mute, msg);
            }

            @Override
            public void onSuccess(ForbiddenResp data) {
            }
        });
    }

    /**
     * Cancels requests tagged with this helper; SilentMgrActivity calls it from onDestroy.
     */
    public void release() {
        HttpClient.cancel(this);
    }
}
