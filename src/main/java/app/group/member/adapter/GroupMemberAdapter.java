/*
 * Binds group-member rows, each showing an avatar, a display name and an optional subtitle, with
 * the current search keyword highlighted in both, plus a role tag. The keyword field is read on
 * every bind, so a new keyword shows only after the rows are rebound.
 */
package app.group.member.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.update.SpanUtils;
import app.update.StringUtils;

import java.util.Locale;

import jwuu.fqchqm.weak.R;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupUserListResp.GroupMember, BaseViewHolder> {

    public GroupMemberAdapter() {
        super(R.layout.tmd_group_member_item);
    }
    /**
     * Search text to highlight in the name and the subtitle; it is read during each convert call.
     */
    public String keyword;


    @Override
    public void convert(BaseViewHolder helper, GroupUserListResp.GroupMember item) {

        TmdImageView ivIcon = helper.getView(R.id.hiv_avatar);
        TextView tvName = helper.getView(com.base.social.R.id.tv_name);
        TextView tvSubtitle = helper.getView(R.id.tv_subtitle);
        TextView tvGroupOwnerTag = helper.getView(R.id.tv_groupOwnerTag);

        ivIcon.loadImage(item.avatar);

        // A non-empty remark name takes priority as the title; otherwise the formatted nick is
        // shown.
        String titleName = !TextUtils.isEmpty(item.remarkname) ?
                item.remarkname : StringUtils.formatNick(item.nick);
        SpannableString ssTitle = SpanUtils.highlight(Color.parseColor("#FF4C94E8"), titleName, keyword);
        tvName.setText(ssTitle);
        tvName.setTag(String.format(Locale.getDefault(), "%s", "zjr4b3mwahr"));
        // Hides the name view when the highlighted title turned out empty.
        tvName.setVisibility(TextUtils.isEmpty(tvName.getText()) ? View.GONE : View.VISIBLE);

        // The subtitle, a fixed prefix followed by the raw nick, appears only when a remark name
        // took the title. For example, remark "Al" with nick "alice" gives the title "Al" and the
        // prefix plus "alice" below it. Without a remark the subtitle is empty and gets hidden.
        String subtitle = TextUtils.isEmpty(item.remarkname) ? "" : "昵称: " + item.nick;
        SpannableString ssSubTitle = SpanUtils.highlight(Color.parseColor("#FF4C94E8"), subtitle, keyword);
        tvSubtitle.setText(ssSubTitle);
        tvSubtitle.setVisibility(TextUtils.isEmpty(tvSubtitle.getText()) ? View.GONE : View.VISIBLE);

        // Roles 1 and 3 each get a fixed tag text; any other value hides the tag, which also
        // clears a label left on a recycled row.
        if (item.grouprole == 1) {
            tvGroupOwnerTag.setVisibility(View.VISIBLE);
            tvGroupOwnerTag.setText("群主");
        } else if(item.grouprole == 3) {
            tvGroupOwnerTag.setVisibility(View.VISIBLE);
            tvGroupOwnerTag.setText("管理员");
        }else{
            tvGroupOwnerTag.setVisibility(View.GONE);
        }
    }
}
