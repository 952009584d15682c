/*
 * init sets the view up and calls refresh, which sends the group request and the page 1 load side
 * by side. page is the last page that arrived: loadMore asks for the next one, page moves only on
 * success, and a failure goes to onLoadFailed with the page that was asked for. keyword starts
 * empty, and later loads, loadMore included, reuse the last search. Every request is tagged with
 * the presenter, the object detach cancels by.
 */
package app.social.chat.ui.group.member.presenter;

import com.oblaria.httpclient.model.request.GroupInfoReq;
import com.oblaria.httpclient.model.request.GroupUserListReq;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupUserListResp;

import core.net.HttpClient;
import core.net.callback.ApiCallback;
import core.net.data.AppPrefs;

/**
 * Loads a group's members page by page, narrowed by a search key, and its member count and the
 * signed-in user's role.
 */
public class GroupMemberPresenter {
    private GroupMemberView view;
    private String keyword = "";
    private int page = 1;

    public GroupMemberPresenter(GroupMemberView view) {
        this.view = view;
    }

    public void init() {
        view.initView();
        refresh();
    }

    public void detach() {
        HttpClient.cancel(this);
        view = null;
    }

    public void search(String keyword) {
        this.keyword = keyword;
        load(1);
    }

    /** Reloads the group and page 1. */
    public void refresh() {
        GroupInfoReq req = new GroupInfoReq(String.valueOf(AppPrefs.getUid()), view.getGroupId());
        req.setTag(this);
        req.execute(new ApiCallback<GroupInfoResp>() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onSuccess(GroupInfoResp resp) {
                view.showMemberCount(resp.group.joinnum);
                // A missing groupuser counts as role 0, so long-click stays off; only roles 1 and
                // 3 turn it on.
                int role = resp.groupuser == null ? 0 : resp.groupuser.grouprole;
                view.setLongClickEnabled(role == 1 || role == 3);
            }
        });
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    private void load(final int page) {
        GroupUserListReq req = new GroupUserListReq(view.getGroupId(), String.valueOf(page), keyword);
        req.setTag(this);
        req.execute(new ApiCallback<GroupUserListResp>() {
            @Override
            public void onFail(String msg) {
                // Passes the requested page so the view can tell a failed first page from a failed
                // later one.
                view.onLoadFailed(msg, page);
            }

            @Override
            public void onSuccess(GroupUserListResp resp) {
                GroupMemberPresenter.this.page = page;
                view.onMembersLoaded(resp);
            }
        });
    }
}
