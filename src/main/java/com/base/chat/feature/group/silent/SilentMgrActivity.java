/*
 * Shows a group's muted members and unmutes one on click. onMemberChanged is also the loader:
 * onCreate calls it first, and PopupHelper.send calls it again after each unmute succeeds, so the
 * list is refreshed from the server rather than edited locally. The list view is built in code and
 * becomes the content view. Loads are tagged with the activity and unmutes with popupHelper, so
 * onDestroy cancels both.
 */
package com.base.chat.feature.group.silent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.httpclient.model.request.ForbiddenReq;
import com.oblaria.httpclient.model.request.ForbiddenUserListReq;
import com.oblaria.httpclient.model.response.ForbiddenUserListResp;
import com.oblaria.httpclient.model.response.GroupUserListResp;

import app.social.chat.ui.popup.MemberListView;
import app.social.chat.ui.popup.PopupHelper;
import core.common.toast.Toasts;
import core.net.HttpClient;
import core.net.callback.ApiCallback;

import client.mobile.weak.R;

/** 禁言管理: the group's muted members; a click on one unmutes it. */
public class SilentMgrActivity extends Activity implements MemberListView {
    /**
     * Its send reports success back through this activity's onMemberChanged.
     */
    public final PopupHelper popupHelper = new PopupHelper();
    public final BaseQuickAdapter<GroupUserListResp.GroupMember, BaseViewHolder> adapter =
            new BaseQuickAdapter<GroupUserListResp.GroupMember, BaseViewHolder>(android.R.layout.simple_list_item_2) {
                @Override
                protected void convert(BaseViewHolder helper, GroupUserListResp.GroupMember item) {
                    ((TextView) helper.getView(android.R.id.text1)).setText(item.nick);
                    ((TextView) helper.getView(android.R.id.text2)).setText("解除禁言");
                }
            };

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, SilentMgrActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Shown when the reply holds no muted members.
        adapter.setEmptyView(getLayoutInflater().inflate(R.layout.tmd_list_empty, list, false));
        // The member menu's 解除禁言
        adapter.setOnItemClickListener((a, view, position) -> popupHelper.send(new ForbiddenReq("2", "",
                String.valueOf(adapter.getItem(position).uid), getIntent().getStringExtra("groupId"), "2"), this));
        list.setAdapter(adapter);
        setContentView(list);
        // The first load goes through the same path as a refresh.
        onMemberChanged();
    }

    /** Loads the muted members. */
    @Override
    public void onMemberChanged() {
        // First field "1", the group id, and an empty third value.
        ForbiddenUserListReq req = new ForbiddenUserListReq("1", getIntent().getStringExtra("groupId"), "");
        req.setTag(this);
        req.execute(new ApiCallback<ForbiddenUserListResp>() {
            @Override
            public void onFail(String msg) {
                // A failed load leaves the old rows in place.
                Toasts.show(msg);
            }

            @Override
            public void onSuccess(ForbiddenUserListResp resp) {
                // Replaces the whole list, so an unmuted member drops out.
                adapter.setNewData(resp.list);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpClient.cancel(this);
        // Also cancels unmutes, which carry popupHelper as their tag, not this activity.
        popupHelper.release();
    }
}
