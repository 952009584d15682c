/*
 * setupRecyclerView attaches the one adapter to the list, and each search replaces its rows with
 * the loader's result, one row per group showing its name. A failed search keeps the current rows
 * and shows the message. detach cancels the loader's requests by passing the loader object to
 * HttpClient.cancel, then drops the view.
 */
package app.group.selectgroup.data;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.httpclient.model.response.MailListResp;

import java.util.List;

import core.base.mvp.BaseModel;
import core.common.toast.Toasts;
import core.net.HttpClient;

/**
 * Lists the signed-in user's groups, narrowed by a search key.
 */
public class SelectGroupPresenter {
    private SelectGroupView view;
    private final GroupListLoader loader = new GroupListLoader();

    /**
     * Uses the platform's single-line row layout; convert writes the group's name into its text1
     * view.
     */
    public final BaseQuickAdapter<MailListResp.Group, BaseViewHolder> adapter =
            new BaseQuickAdapter<MailListResp.Group, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(BaseViewHolder helper, MailListResp.Group item) {
                    ((TextView) helper.getView(android.R.id.text1)).setText(item.name);
                }
            };

    public SelectGroupPresenter(SelectGroupView view) {
        this.view = view;
    }

    public void setupRecyclerView(RecyclerView list) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
    }

    public void search(String keyword) {
        loader.loadGroups(keyword, new BaseModel.ResultCallback<List<MailListResp.Group>>() {
            @Override
            public void onSuccess(List<MailListResp.Group> groups) {
                // setNewData replaces the rows rather than appending, so each search shows only
                // its own matches.
                adapter.setNewData(groups);
            }

            @Override
            public void onError(String msg) {
                Toasts.show(msg);
            }
        });
    }

    public void detach() {
        HttpClient.cancel(loader);
        view = null;
    }
}
