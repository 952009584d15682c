package com.base.chat.widget.emotion;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.GifListResp;

import jwuu.fqchqm.weak.R;

/**
 * A grid of gifs: each gif's cover, or the local drawable of an item the app adds itself.
 */
public class EmojiGifAdapter extends BaseQuickAdapter<GifListResp.GifInfo, BaseViewHolder> {

    public EmojiGifAdapter() {
        super(R.layout.tmd_emoji_gif_item);
    }

    @Override
    public void convert(BaseViewHolder helper, GifListResp.GifInfo item) {
        TmdImageView image = helper.getView(R.id.iv_gif);
        image.loadImage(item.coverurl);
        if (item.resId > 0 && TextUtils.isEmpty(item.coverurl)) {
            image.setImageResource(item.resId);
        }
    }
}
