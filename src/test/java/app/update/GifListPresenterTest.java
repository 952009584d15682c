/*
 * Exercises the GIF panel's presenter against a local ChatServer: paging, load-more, the add tile
 * that opens the GIF manager, a refresh after GifAddEvent, and handing the picked GIF back. The
 * test fills the server with 31 GIFs for uid 40 and opens GifPanelActivity through the intent a
 * host screen started. It then drives the SmartRefreshLayout and the grid rows, waiting with
 * Net.await each time. The presenter is registered on the app event bus while the panel lives and
 * unregistered once it is destroyed.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.row;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.session.gif.GifManagerActivity;
import com.base.chat.feature.session.gif.GifPanelActivity;
import com.base.chat.widget.emotion.EmojiGifAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.event.GifAddEvent;
import chatserver.ChatServer;
import core.app.AppContext;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import jwuu.fqchqm.weak.R;
import support.Net;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class GifListPresenterTest {
    private ChatServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pagesRefreshesAndHandsOnGifs() throws Exception {
        // The server is started in the test rather than in a setUp, and tearDown stops whatever
        // server this assigned.
        server = Net.start("token-40");
        StringBuilder gifs = new StringBuilder();
        // Builds GIFs with ids 101 to 131 and covers "/gif/1.png" to "/gif/31.png". substring(1)
        // drops the leading comma before wrapping them in a JSON array.
        for (int id = 101; id <= 131; id++) gifs.append(",{uid: 40, id: ").append(id).append(", coverurl: '/gif/").append(id - 100).append(".png'}");
        Net.add(server, "{users: [{uid: 40, nick: 'Owen', token: 'token-40'}], gifs: [" + gifs.substring(1) + "]}");
        Activity host = Screens.host();
        GifPanelActivity.start(host, 3);
        ActivityController<GifPanelActivity> panel = Robolectric.buildActivity(GifPanelActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        GifPanelActivity screen = panel.get();
        GifListPresenter presenter = screen.presenter;
        EmojiGifAdapter adapter = presenter.adapter;
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh_layout);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        assertTrue(AppContext.getInstance().getEventBus().isRegistered(presenter));

        // 31 adapter items are the add tile at position 0 plus a first page of 30 GIFs, newest
        // first, so item 1 is id 131 with cover "/gif/31.png".
        Net.await(() -> adapter.getData().size() == 31);
        assertEquals(R.drawable.ic_emoji_gif_add, adapter.getItem(0).resId);
        assertEquals("/gif/31.png", adapter.getItem(1).coverurl);
        // The first load-more brings the one remaining GIF, for 32 items. The second finds nothing
        // new, and page stays at 2.
        refresh.autoLoadMore();
        Net.await(() -> adapter.getData().size() == 32 && !refresh.isLoading());
        refresh.autoLoadMore();
        Net.await(() -> !refresh.isLoading());
        assertEquals(2, presenter.page);

        // Row 0 is the add tile. Clicking it starts GifManagerActivity, which the test builds from
        // the started intent.
        row(grid, 0).performClick();
        GifManagerActivity manager = Robolectric.buildActivity(GifManagerActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        Net.await(() -> manager.adapter.getData().size() == 30);
        // The returned view is unused. Reaching row 30 of the manager's list is what lets it grow
        // from 30 to 31 entries at the next line.
        row((RecyclerView) ((ViewGroup) manager.findViewById(android.R.id.content)).getChildAt(0), 30);
        Net.await(() -> manager.adapter.getData().size() == 31);

        // One more GIF, id 132, is added on the server. Posting GifAddEvent makes the presenter
        // refresh from the first page: item 1 becomes 132, the count is back to 31 (add tile plus
        // 30), and page resets to 1.
        Net.add(server, "{gifs: [{uid: 40, id: 132, coverurl: '/gif/32.png'}]}");
        AppContext.getInstance().getEventBus().post(new GifAddEvent());
        Net.await(() -> adapter.getItem(1).id == 132 && adapter.getData().size() == 31 && !refresh.isRefreshing());
        assertEquals(1, presenter.page);

        // Tapping a GIF row finishes the panel, returning the GIF's id and cover URL as the "id"
        // and "url" extras.
        row(grid, 1).performClick();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(132, result.getIntExtra("id", 0));
        assertEquals("/gif/32.png", result.getStringExtra("url"));
        // Running the panel through pause, stop and destroy must take the presenter off the event
        // bus.
        panel.pause().stop().destroy();
        assertFalse(AppContext.getInstance().getEventBus().isRegistered(presenter));
    }
}
