/*
 * loadData has the view set its list up, then searches with a null keyword. Each search result
 * goes to the view's adapter together with the keyword that produced it. invite reads the
 * adapter's selected ids at call time and passes the result to the caller's own callback. detach
 * cancels the model's requests and drops the view.
 */
package app.group.invitemember.model;

import com.oblaria.httpclient.model.response.ApplyGroupFdListResp;

import base.mvp.model.BaseModel;
import core.common.toast.Toasts;
import core.net.HttpClient;

/**
 * Lists the friends that can be invited into the view's group, and invites the picked ones.
 */
public class InviteMemberPresenter {
    private InviteMemberView view;
    private final InviteMemberModel model = new InviteMemberModel();

    public InviteMemberPresenter(InviteMemberView view) {
        this.view = view;
    }

    public void loadData() {
        view.initRecyclerView();
        search(null);
    }

    public void search(final String keyword) {
        model.loadApplyList(view.getGroupId(), keyword, new BaseModel.Callback<ApplyGroupFdListResp>() {
            @Override
            public void onSuccess(ApplyGroupFdListResp friends) {
                view.getAdapter().setFriendsAndKeyword(friends, keyword);
            }

            @Override
            public void onError(String msg) {
                Toasts.show(msg);
            }
        });
    }

    /** Invites the friends picked in the adapter. */
    public void invite(BaseModel.Callback<String> callback) {
        // All selected ids go in one comma-joined string: ids 5 and 9 become "5,9".
        model.joinGroup(view.getGroupId(), String.join(",", view.getAdapter().getSelectedIds()), callback);
    }

    public void detach() {
        HttpClient.cancel(model);
        view = null;
    }
}
