/*
 * Fills in MemberPickActivity for inviting. start passes the group id as the "groupId" extra the
 * base reads, and newFragment builds an InviteMemberFragment for it. search and confirm both go to
 * that fragment's presenter, and confirm hands on the base's callback.
 */
package com.base.chat.feature.group.invitemember;

import android.content.Context;
import android.content.Intent;

import com.base.chat.feature.group.MemberPickActivity;

import app.group.invitemember.ui.InviteMemberFragment;
import base.mvp.model.BaseModel;

/** 邀请群成员: the friends not yet in the group, narrowed by the search field; 确定 invites the picked ones. */
public class InviteMemberActivity extends MemberPickActivity<InviteMemberFragment> {

    public static void start(Context context, String groupId) {
        Intent intent = new Intent(context, InviteMemberActivity.class);
        // The key read by MemberPickActivity.onCreate.
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected InviteMemberFragment newFragment(String groupId) {
        return InviteMemberFragment.newInstance(groupId);
    }

    @Override
    protected void search(String keyword) {
        fragment.presenter.search(keyword);
    }

    @Override
    protected void confirm(BaseModel.Callback<String> callback) {
        fragment.presenter.invite(callback);
    }
}
