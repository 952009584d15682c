package app.group.invitemember.model;

import com.oblaria.httpclient.model.response.ApplyGroupFdListResp;

import base.mvp.model.BaseModel;
import core.common.toast.Toasts;
import core.net.HttpClient;

/**
 * Lists the friends that can be invited into the view's group.
 */
public class InviteMemberPresenter {
    private InviteMemberView view;
    private final InviteMemberModel model = new InviteMemberModel();

    public InviteMemberPresenter(InviteMemberView view) {
        this.view = view;
    }

    public void loadData() {
        view.initRecyclerView();
        model.loadApplyList(view.getGroupId(), null, new BaseModel.Callback<ApplyGroupFdListResp>() {
            @Override
            public void onSuccess(ApplyGroupFdListResp friends) {
                view.getAdapter().setFriendsAndKeyword(friends, null);
            }

            @Override
            public void onError(String msg) {
                Toasts.show(msg);
            }
        });
    }

    public void detach() {
        HttpClient.cancel(model);
        view = null;
    }
}
