/*
 * page is the last page that arrived. loadMore asks for page + 1, and page only advances when that
 * page comes back, so after a failure the same number is asked for again. search stores the
 * keyword, which every later load reuses, including loadMore, and restarts at page 1. remove sends
 * the adapter's selectedIds comma-joined and passes false, so the members' messages are not
 * deleted.
 */
package app.group.removemember.model;

import com.base.chat.feature.group.removemember.fragment.adapter.RemoveMemberAdapter;
import com.oblaria.httpclient.model.response.GroupUserListResp;

import base.mvp.model.BaseModel;
import core.net.HttpClient;

/**
 * Lists the view's group's members page by page, narrowed by a search key, and removes the picked
 * ones.
 */
public class RemoveMemberPresenter {
    private RemoveMemberView view;
    private final RemoveMemberModel model = new RemoveMemberModel();
    private String keyword;
    private int page = 1;

    public RemoveMemberPresenter(RemoveMemberView view) {
        this.view = view;
    }

    public void loadData() {
        view.initRecyclerView();
        load(1);
    }

    public void search(String keyword) {
        this.keyword = keyword;
        load(1);
    }

    public void loadMore() {
        load(page + 1);
    }

    /** Removes the members picked in the adapter from the group. */
    public void remove(BaseModel.Callback<String> callback) {
        model.kickMember(view.getGroupId(), String.join(",", view.getAdapter().selectedIds), callback, false);
    }

    public void detach() {
        HttpClient.cancel(model);
        view = null;
    }

    private void load(final int page) {
        model.fetchMembers(String.valueOf(page), view.getGroupId(), keyword, new BaseModel.Callback<GroupUserListResp>() {
            @Override
            public void onSuccess(GroupUserListResp resp) {
                // Updated only on success, from the page this request asked for.
                RemoveMemberPresenter.this.page = page;
                RemoveMemberAdapter adapter = view.getAdapter();
                // The response itself marks its first page: that page replaces the rows, and any
                // other page is appended.
                if (resp.firstPage) {
                    adapter.setNewData(resp.list);
                } else {
                    adapter.addData(resp.list);
                }
                // lastPage ends load-more; otherwise the adapter is told this load finished and
                // may ask for the next page.
                if (resp.lastPage) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
