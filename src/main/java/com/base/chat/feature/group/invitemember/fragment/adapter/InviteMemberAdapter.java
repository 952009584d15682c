/*
 * Renders a friend list for inviting people to a group, with one checkbox per row whose state
 * comes from the selectedIds list of uid strings rather than from the view. A row tap toggles its
 * uid in that list, selectAll fills the list up to max, and clearSelection empties it. Each of
 * these redraws rows and then passes the same live list to the SelectionListener, if one is set.
 * setFriendsAndKeyword stores the keyword before calling setNewData, so the new rows are bound
 * with the matching text highlighted.
 */
package com.base.chat.feature.group.invitemember.fragment.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.ApplyGroupFdListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.update.SpanUtils;
import app.update.StringUtils;
import core.common.toast.Toasts;

import java.util.LinkedList;
import java.util.Locale;

import client.mobile.weak.R;

/** 邀请群成员*/
public class InviteMemberAdapter extends BaseQuickAdapter<ApplyGroupFdListResp.Friend, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Uids as strings, kept in the order they were picked. Every path converts with
     * String.valueOf(uid), so contains and remove compare equal values. The listener is handed
     * this same object, not a copy.
     */
    public LinkedList<String> selectedIds = new LinkedList<>();
    /**
     * Upper bound on the selection, checked in both onItemClick and selectAll. With the default of
     * 200, a tap that would add a 201st uid shows a toast and is ignored.
     */
    public int max = 200;
    public String keyword;
    public SelectionListener listener;

    public InviteMemberAdapter() {
        super(R.layout.tmd_invite_member_item);
        selectedIds.clear();
        // The adapter listens to its own row clicks, so selection toggling is handled in
        // onItemClick below.
        setOnItemClickListener(this);
    }

    @Override
    public void convert(BaseViewHolder helper, ApplyGroupFdListResp.Friend item) {
        TmdImageView headImg = helper.getView(R.id.hiv_avatar);
        TextView tvName = helper.getView(com.base.social.R.id.tv_name);
        TextView tvSubName = helper.getView(R.id.tv_subtitle);
        CheckBox checkBox = helper.getView(R.id.checkBox);

        headImg.load(item.avatar);
        // The title shows the remark name when one is set and the formatted nick otherwise, with
        // keyword matches coloured.
        tvName.setText(SpanUtils.highlight(Color.parseColor("#FF4C94E8"), !TextUtils.isEmpty(item.remarkname) ? item.remarkname : StringUtils.formatNick(item.nick), keyword));
        tvName.setTag(String.format(Locale.getDefault(), "%s", "zjr4b3mwahr"));
        tvName.setVisibility(TextUtils.isEmpty(tvName.getText()) ? View.GONE : View.VISIBLE);
        // The subtitle shows the raw nick only when a remark name took the title. With no remark
        // name it is empty, and the next line hides it.
        tvSubName.setText(SpanUtils.highlight(Color.parseColor("#FF4C94E8"), TextUtils.isEmpty(item.remarkname) ? "" : "昵称: " + item.nick, keyword));
        tvSubName.setVisibility(TextUtils.isEmpty(tvSubName.getText()) ? View.GONE : View.VISIBLE);
        // The checkbox cannot take taps, so they reach the row click instead. Its checked state is
        // rebuilt from selectedIds on every bind, so recycled rows show the right state.
        checkBox.setClickable(false);
        checkBox.setChecked(selectedIds.contains(String.valueOf(item.uid)));
    }


    public void setFriendsAndKeyword(ApplyGroupFdListResp resp, String keyword) {
        this.keyword = keyword;
        setNewData(resp);

    }

    public interface SelectionListener {
        void onSelectionChanged(LinkedList<String> ids);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void clearSelection() {
        selectedIds.clear();
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(selectedIds);
        }
    }


    public void selectAll() {
        if (getData() != null) {
            // When the counts already match, for example 5 rows and 5 selected uids, the method
            // returns early with no redraw and no listener call.
            if (getData().size() == selectedIds.size())
                return;
            for (ApplyGroupFdListResp.Friend f : getData()) {
                if (f == null) {
                    continue;
                }
                String uid = String.valueOf(f.uid);
                // Only new uids are added, and only while the list is under max. When the size
                // reaches max, a toast shows and the loop stops. Example: with max 200, 150
                // already chosen and 300 rows, uids are added until the count hits 200, then the
                // toast shows.
                if (!selectedIds.contains(uid) && selectedIds.size() < max)
                    selectedIds.add(uid);
                if (selectedIds.size() >= max) {
                    Toasts.show("最多选择" + max + "个");
                    break;
                }
            }
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSelectionChanged(selectedIds);
            }
        }


    }


    public LinkedList<String> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String uid = String.valueOf(getData().get(position).uid);
        // remove returns true when the uid was already selected, so that tap deselects it. Only an
        // unselected uid goes on to the max check and is added.
        if (!selectedIds.remove(uid)) {
            if (selectedIds.size() >= max) {
                Toasts.show("最多选择" + max + "个");
                return;
            } else {
                selectedIds.add(uid);
            }
        }
        // Only the tapped row is redrawn. At the limit the method returns before this line, so
        // nothing is redrawn and the listener is not called.
        notifyItemChanged(position);
        if (listener != null) {
            listener.onSelectionChanged(selectedIds);
        }

    }


}
