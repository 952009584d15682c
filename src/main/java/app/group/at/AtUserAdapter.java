/*
 * Binds the member list of an @-mention picker to RecyclerView rows and highlights the current
 * search keyword in the names shown. The constructor installs a vertical linear layout and
 * attaches the adapter to the given list, so callers only need to pass new results to
 * setDataWithKeyword. That method stores the keyword before replacing the data, so every rebound
 * row uses it. convert chooses between a two-line row, with the remark name as title and the
 * nickname as subtitle, and a one-line row with the nickname alone.
 */
package app.group.at;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.AtGroupUserListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.blankj.utilcode.util.Utils;

import app.update.SpanUtils;
import app.update.StringUtils;

import java.util.List;

import jwuu.fqchqm.weak.R;

public class AtUserAdapter extends BaseQuickAdapter<AtGroupUserListResp.List, BaseViewHolder> {
    /**
     * Read by convert on every bind; setting it through setDataWithKeyword keeps it matched to the
     * data shown.
     */
    public String keyword;

    public AtUserAdapter(RecyclerView recyclerView) {
        super(R.layout.item_at);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        bindToRecyclerView(recyclerView);
    }

    @Override
    public void convert(BaseViewHolder helper, AtGroupUserListResp.List item) {
        ((TmdImageView)helper.getView(R.id.tiv_avatar)).loadImage(item.avatar);
        TextView textView = helper.getView(com.base.social.R.id.tv_title);
        TextView subTitle = helper.getView(com.base.social.R.id.tv_subTitle);
        String remarkname = item.remarkname;
        String srcnick = item.srcnick;

        // The two-line form needs both names. If either is empty the row falls back to the
        // nickname alone and hides the subtitle, so a recycled row does not keep a stale one.
        if (!TextUtils.isEmpty(remarkname) && !TextUtils.isEmpty(srcnick)) {
            textView.setText(SpanUtils.highlight(Utils.getApp().getResources().getColor(com.base.social.R.color.blue_4c94ff), remarkname, keyword));
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(SpanUtils.highlight(Utils.getApp().getResources().getColor(com.base.social.R.color.blue_4c94ff), String.format("昵称：%s", srcnick), keyword));
        } else {
            textView.setText(SpanUtils.highlight(Utils.getApp().getResources().getColor(com.base.social.R.color.blue_4c94ff), StringUtils.formatNick(srcnick),keyword));
            subTitle.setVisibility(View.GONE);
        }
    }

    public void setDataWithKeyword(List<AtGroupUserListResp.List> newData, String keyword) {
        this.keyword = keyword;
        setNewData(newData);
    }
}
