/*
 * Opens a four-column grid of gifs so the user can pick one, and returns the pick to the caller as
 * the activity result. A GifListPresenter fills the adapter and drives the refresh layout declared
 * in the layout file.
 */
package com.base.chat.feature.session.gif;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.widget.emotion.EmojiGifAdapter;

import app.update.GifListPresenter;

import jwuu.fqchqm.weak.R;

/** 表情: the signed-in user's gifs after the item that opens 表情管理; a click hands the gif back. */
public class GifPanelActivity extends Activity {
    public GifListPresenter presenter;

    /** The result's extras: "id" and "url". */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, GifPanelActivity.class), requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_gif_panel_activity);
        RecyclerView grid = findViewById(R.id.recyclerView);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        EmojiGifAdapter adapter = new EmojiGifAdapter();
        grid.setAdapter(adapter);
        presenter = new GifListPresenter(adapter, findViewById(R.id.refresh_layout), gif -> {
            // A pick sets RESULT_OK with the gif's id and cover URL, then finishes. Leaving by
            // back gives the caller RESULT_CANCELED with no extras.
            setResult(RESULT_OK, new Intent().putExtra("id", gif.id).putExtra("url", gif.coverurl));
            finish();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }
}
