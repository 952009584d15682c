/*
 * Fills in MemberPickActivity for removing. start passes the group id as the "groupId" extra, and
 * newFragment builds a RemoveMemberFragment for it. search goes to the fragment itself, while
 * confirm goes to its presenter's remove with the base's callback.
 */
package com.base.chat.feature.group.removemember;

import android.content.Context;
import android.content.Intent;

import com.base.chat.feature.group.MemberPickActivity;

import app.group.removemember.ui.RemoveMemberFragment;
import base.mvp.model.BaseModel;

/** 移除群成员: the group's members, narrowed by the search field; 确定 removes the picked ones. */
public class RemoveMemberActivity extends MemberPickActivity<RemoveMemberFragment> {

    /**
     * The key read by MemberPickActivity.onCreate.
     */
    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, RemoveMemberActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected RemoveMemberFragment newFragment(String groupId) {
        return RemoveMemberFragment.newInstance(groupId);
    }

    @Override
    protected void search(String keyword) {
        fragment.search(keyword);
    }

    @Override
    protected void confirm(BaseModel.Callback<String> callback) {
        fragment.presenter.remove(callback);
    }
}
