/*
 * Member rows for the remove screen, each with an avatar, a name and a checkbox. A row click
 * toggles the member's uid in selectedIds and redraws that row. convert ticks the box from that
 * list, so a pick is kept when rows scroll and are reused.
 */
package com.base.chat.feature.group.removemember.fragment.adapter;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.GroupUserListResp;

import java.util.LinkedList;

import app.update.StringUtils;

import client.mobile.weak.R;

/** 移除群成员: member rows that a click ticks or unticks. */
public class RemoveMemberAdapter extends BaseQuickAdapter<GroupUserListResp.GroupMember, BaseViewHolder> {
    /** The ticked members' uids, in the order they were ticked. */
    public final LinkedList<String> selectedIds = new LinkedList<>();

    public RemoveMemberAdapter() {
        super(R.layout.tmd_invite_member_item);
        setOnItemClickListener((adapter, view, position) -> {
            // Uids are kept as strings; convert compares them in the same String.valueOf form.
            String uid = String.valueOf(getData().get(position).uid);
            // remove returns false when the uid was not ticked, so one call both unticks and tells
            // whether to append.
            if (!selectedIds.remove(uid)) {
                selectedIds.add(uid);
            }
            notifyItemChanged(position);
        });
    }

    @Override
    public void convert(BaseViewHolder helper, GroupUserListResp.GroupMember item) {
        ((TmdImageView) helper.getView(R.id.hiv_avatar)).loadImage(item.avatar);
        ((TextView) helper.getView(com.base.social.R.id.tv_name)).setText(!TextUtils.isEmpty(item.remarkname) ? item.remarkname : StringUtils.formatNick(item.nick));
        CheckBox checkBox = helper.getView(R.id.checkBox);
        // Not clickable, so a tap reaches the row's listener and selectedIds stays the only record
        // of picks.
        checkBox.setClickable(false);
        // contains on a LinkedList scans the whole list for each row.
        checkBox.setChecked(selectedIds.contains(String.valueOf(item.uid)));
    }
}
