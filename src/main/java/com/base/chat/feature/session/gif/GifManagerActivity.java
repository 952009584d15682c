/*
 * Shows the collected gifs in a four-column grid and pages through them. onCreate asks for page 1,
 * and each load-more asks for the page after the last one that arrived. Every request is tagged
 * with the activity, so onDestroy cancels any that are still in flight.
 */
package com.base.chat.feature.session.gif;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.widget.emotion.EmojiGifAdapter;
import com.oblaria.httpclient.model.request.GifListReq;
import com.oblaria.httpclient.model.response.GifListResp;

import core.net.HttpClient;
import core.net.callback.ApiCallback;

/** 表情管理: the signed-in user's collected gifs, page by page as the server lists them. */
public class GifManagerActivity extends Activity {
    private static final int PAGE_SIZE = 30;
    public final EmojiGifAdapter adapter = new EmojiGifAdapter();
    /**
     * The last page that loaded. It moves only on success, so a failed load-more asks for the same
     * page again.
     */
    private int page = 1;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GifManagerActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        adapter.setOnLoadMoreListener(() -> load(page + 1), list);
        list.setAdapter(adapter);
        setContentView(list);
        load(1);
    }

    private void load(final int page) {
        GifListReq req = new GifListReq(String.valueOf(page), String.valueOf(PAGE_SIZE));
        req.setTag(this);
        req.execute(new ApiCallback<GifListResp>() {
            @Override
            public void onFail(String msg) {
                adapter.loadMoreFail();
            }

            @Override
            public void onSuccess(GifListResp resp) {
                GifManagerActivity.this.page = page;
                // Page 1 replaces the grid's data and later pages append to it. A page shorter
                // than PAGE_SIZE ends load-more: with 30 per page, a page of 30 items leaves
                // load-more open and a page of 12 ends it.
                if (page == 1) adapter.setNewData(resp.list);
                else adapter.addData(resp.list);
                if (resp.list.size() < PAGE_SIZE) adapter.loadMoreEnd();
                else adapter.loadMoreComplete();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpClient.cancel(this);
    }
}
