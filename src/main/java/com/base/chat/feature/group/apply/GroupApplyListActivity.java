/*
 * Shows a group's join applications page by page. load asks GroupApplyPresenter for one page with
 * the current nick and the "groupId" extra; a reply for page 1 replaces the list and later pages
 * append. The page field holds the last page that arrived, so load-more asks for page + 1. Each
 * edit of the nick detaches the presenter and starts again at page 1, and onDestroy detaches too.
 */
package com.base.chat.feature.group.apply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.GroupApplyListResp;

import app.framework.core.listener.TextWatcherAdapter;
import app.group.applylist.GroupApplyPresenter;
import core.common.toast.Toasts;
import core.http.callback.ResponseCallback;
import h.q.a.j.d_2;

import client.mobile.weak.R;

/** 入群申请: the group's join applications page by page, each page narrowed by the nick typed in the field. */
public class GroupApplyListActivity extends Activity {
    /**
     * Shared by every load; detaching it is what drops loads already sent, here and in onDestroy.
     */
    public final GroupApplyPresenter presenter = new GroupApplyPresenter();
    public final BaseQuickAdapter<GroupApplyListResp.GroupApply, BaseViewHolder> adapter =
            new BaseQuickAdapter<GroupApplyListResp.GroupApply, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(BaseViewHolder helper, GroupApplyListResp.GroupApply item) {
                    ((TextView) helper.getView(android.R.id.text1)).setText(item.nick);
                    ((TextView) helper.getView(android.R.id.text2)).setText(item.applymsg);
                }
            };
    /**
     * The typed text, updated on each edit and read when each load is sent.
     */
    private String nick = "";
    /**
     * The last page shown, set only when a page arrives; a failed load leaves it unchanged, so a
     * retry asks for the same page again.
     */
    private int page = 1;

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupApplyListActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_group_apply_list_activity);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.tmd_list_empty, list, false));
        // Asks for the page after the last one shown.
        adapter.setOnLoadMoreListener(() -> load(page + 1), list);
        list.setAdapter(adapter);
        EditText nickInput = findViewById(R.id.et_nick);
        nickInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nick = s.toString();
                // The earlier text's pages are dropped, else each would go on to the next page under this text.
                presenter.detach();
                // Restarts from the first page, whose reply replaces the list.
                load(1);
            }
        });
        load(1);
    }

    private void load(final int page) {
        presenter.loadApplyList(nick, getIntent().getStringExtra("groupId"), page, new ResponseCallback<GroupApplyListResp>() {
            @Override
            public void onSuccess(d_2<BaseResp<GroupApplyListResp>> response) {
                GroupApplyListResp resp = response.a().getData();
                // Recorded only on success.
                GroupApplyListActivity.this.page = page;
                // Page 1 replaces whatever the previous nick showed; later pages append.
                if (page == 1) adapter.setNewData(resp.list);
                else adapter.addData(resp.list);
                // lastPage is checked first, so the chain of skips below stops there. Example: the
                // nick matches only on page 3 of 3; page 1 comes back empty and loads 2, page 2 is
                // empty and loads 3, and page 3 is shown and ends loading.
                if (resp.lastPage) adapter.loadMoreEnd();
                // No nick on this page matched: the next page may hold some.
                else if (resp.list.isEmpty()) load(page + 1);
                else adapter.loadMoreComplete();
            }

            @Override
            public void onFailure(d_2<BaseResp<GroupApplyListResp>> response) {
                // Takes the message from response.d() when it is non-null, otherwise from
                // response.a().
                Toasts.show(response.d() != null ? response.d().getMessage() : response.a().getMessage());
                // Lets the user retry load-more.
                adapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops replies for a screen that is gone.
        presenter.detach();
    }
}
