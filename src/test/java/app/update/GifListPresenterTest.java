package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.row;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.session.gif.GifManagerActivity;
import com.base.chat.widget.emotion.EmojiGifAdapter;
import com.oblaria.httpclient.model.response.GifListResp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.event.GifAddEvent;
import chatserver.ChatServer;
import chatserver.Data;
import core.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jwuu.fqchqm.weak.R;
import support.Net;

@RunWith(RobolectricTestRunner.class)
public class GifListPresenterTest {
    private ChatServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pagesRefreshesAndHandsOnGifs() throws Exception {
        server = Net.start("token-1");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView grid = new RecyclerView(activity);
        grid.setLayoutManager(new GridLayoutManager(activity, 4));
        EmojiGifAdapter adapter = new EmojiGifAdapter();
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        List<GifListResp.GifInfo> selected = new ArrayList<>();
        GifListPresenter presenter = new GifListPresenter(adapter, refresh, selected::add);
        assertTrue(AppContext.getInstance().getEventBus().isRegistered(presenter));

        Net.await(() -> adapter.getData().size() == 31);
        assertEquals(R.drawable.ic_emoji_gif_add, adapter.getItem(0).resId);
        assertEquals("/gif/31.png", adapter.getItem(1).coverurl);
        refresh.autoLoadMore();
        Net.await(() -> adapter.getData().size() == 32 && !refresh.isLoading());
        refresh.autoLoadMore();
        Net.await(() -> !refresh.isLoading());
        assertEquals(2, presenter.page);

        row(grid, 1).performClick();
        assertEquals(31, selected.get(0).id);
        row(grid, 0).performClick();
        Intent manager = shadowOf(activity).getNextStartedActivity();
        GifManagerActivity screen = Robolectric.buildActivity(GifManagerActivity.class, manager).setup().get();
        Net.await(() -> screen.adapter.getData().size() == 30);
        row((RecyclerView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0), 30);
        Net.await(() -> screen.adapter.getData().size() == 31);

        Data.Gif added = new Data.Gif();
        added.id = 32;
        added.uid = 1;
        added.coverurl = "/gif/32.png";
        server.data.gifs.add(added);
        AppContext.getInstance().getEventBus().post(new GifAddEvent());
        Net.await(() -> adapter.getItem(1).id == 32 && adapter.getData().size() == 31 && !refresh.isRefreshing());
        assertEquals(1, presenter.page);

        presenter.release();
        assertFalse(AppContext.getInstance().getEventBus().isRegistered(presenter));
    }
}
