/*
 * Lists the members of one group, whose id is passed in as the groupId extra, with
 * pull-to-refresh, paging and a search box. The activity is the view for GroupMemberPresenter:
 * onCreate finds the views and calls presenter.init, and results come back through
 * onMembersLoaded, onLoadFailed, showMemberCount and setLongClickEnabled. memberAdapter is created
 * only in initView, so the callbacks that touch it rely on initView having run first. Refresh,
 * load-more and typing go to the presenter. A tap opens a member profile, and a long press opens a
 * PopupHelper menu whose reported changes trigger a refresh.
 */
package com.base.chat.feature.group.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.widget.TmdRefreshView;
import com.base.social.R;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.group.member.adapter.GroupMemberAdapter;

import app.social.chat.ui.popup.MemberListView;
import app.social.chat.ui.popup.PopupHelper;
import app.social.chat.ui.group.member.presenter.GroupMemberPresenter;
import app.social.chat.ui.group.member.presenter.GroupMemberView;
import app.social.chat.ui.profile.group.member.MemberProfilePage;
import app.framework.core.listener.TextWatcherAdapter;
import app.framework.core.activity.BaseActivity;

/** 群聊成员*/
public class GroupMemberActivity extends BaseActivity implements GroupMemberView, MemberListView {

    public WtTitleBar titleBar;
    public RecyclerView memberList;
    public TmdEditText searchInput;
    public TmdRefreshView refreshView;

    public GroupMemberAdapter memberAdapter;
    public GroupMemberPresenter presenter;
    public PopupHelper popupHelper;

    /**
     * The group id travels only as the groupId extra, and getGroupId reads it back from the intent
     * on each call.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(client.mobile.weak.R.layout.tmd_group_member_activity);
        titleBar = findViewById(R.id.titleBar);
        memberList = findViewById(client.mobile.weak.R.id.rv_memberList);
        searchInput = findViewById(R.id.et_input);
        refreshView = findViewById(client.mobile.weak.R.id.refresh_view);
        presenter = new GroupMemberPresenter(this);
        popupHelper = new PopupHelper();
        // The views and popupHelper are assigned before init, so anything the presenter calls back
        // during init can already use them.
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter and the popup helper were both created in onCreate, and both are released
        // together here.
        presenter.detach();
        popupHelper.release();
    }

    @Override
    public String getGroupId() {
        return getIntent().getStringExtra("groupId");
    }

    @Override
    public void initView() {
        refreshView.setEnabled(true);
        refreshView.setOnRefreshListener(this::onRefreshRequested);
        memberList.setLayoutManager(new LinearLayoutManager(memberList.getContext()));
        memberAdapter = new GroupMemberAdapter();
        memberAdapter.setOnItemClickListener(this::onMemberClick);
        // Scrolling to the end of memberList calls onLoadMoreRequested, which asks the presenter
        // for the next page. The result returns through onMembersLoaded or onLoadFailed.
        memberAdapter.setOnLoadMoreListener(this::onLoadMoreRequested, memberList);
        memberList.setAdapter(memberAdapter);
        searchInput.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s != null) {
                    String keyword = s.toString();
                    // The keyword is stored on the adapter before the search call, so rows bound
                    // from the result can use it. Each text change sends a new search.
                    memberAdapter.keyword = keyword;
                    presenter.search(keyword);
                }
            }
        });
    }

    @Override
    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void onMembersLoaded(GroupUserListResp resp) {
        // A first page replaces the list and stops the refresh spinner, while later pages are
        // appended. lastPage then decides whether load-more is switched off or re-armed for the
        // next page.
        if (resp.firstPage) {
            memberAdapter.setNewData(resp.list);
            refreshView.setRefreshing(false);
        } else
            memberAdapter.addData(resp.list);
        if (resp.lastPage) {
            memberAdapter.loadMoreEnd();
        } else {
            memberAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showMemberCount(int count) {
        titleBar.setTitle(getString(R.string.group_member) + "(" + count + ")");
    }

    @Override
    public void onLoadFailed(String message, int page) {
        // A failure on page 1 only stops the refresh spinner. A failure on any later page marks
        // load-more as failed instead.
        if (page == 1)
            refreshView.setRefreshing(false);
        else
            memberAdapter.loadMoreFail();
    }

    @Override
    public void setLongClickEnabled(boolean enabled) {

        // Passing null removes the long-press handler, so onMemberLongClick and its menu cannot be
        // reached.
        memberAdapter.setOnItemLongClickListener(enabled ? this::onMemberLongClick : null);
    }

    private void onRefreshRequested() {
        presenter.refresh();
    }

    private void onLoadMoreRequested() {
        presenter.loadMore();
    }

    private void onMemberClick(BaseQuickAdapter adapter, View view, int position) {
        GroupUserListResp.GroupMember groupMember = memberAdapter.getData().get(position);
        // Opens the profile of the tapped member, with the uid converted to a string.
        MemberProfilePage.start(getActivity(), getGroupId(), String.valueOf(groupMember.uid));
    }

    private boolean onMemberLongClick(BaseQuickAdapter adapter, View view, int position) {
        GroupUserListResp.GroupMember groupMember = memberAdapter.getData().get(position);
        // Returning true consumes the long press. This activity is passed to the menu as its
        // MemberListView callback.
        popupHelper.showMemberMenu(view, groupMember.uid + "", getGroupId(), this);
        return true;
    }

    @Override
    public void onMemberChanged() {
        // A member change reported through MemberListView reloads the list with presenter.refresh,
        // the same path that pull-to-refresh takes.
        presenter.refresh();
    }
}
