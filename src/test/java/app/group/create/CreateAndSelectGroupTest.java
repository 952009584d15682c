/*
 * Drives the create-group and select-group screens under Robolectric against a local ChatServer,
 * checking both what the screens show and what the server ends up holding. setUp starts a fresh
 * server signed in as "token-1" before each test, and tearDown stops it. Each test builds a screen
 * and waits with Net.await for its presenter's adapter to fill from the server. It then clicks
 * rows, types into inputs or calls the presenter directly. Results are read from toasts, the
 * finished activity's result intent, or the server's Data.
 */
package app.group.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.row;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.group.create.CreateGroupActivity;
import com.base.chat.feature.group.selectgroup.SelectGroupActivity;

import app.contact.ContactStore;
import app.group.create.data.ContactsPresenter;
import chatserver.ChatServer;
import chatserver.Data;
import core.net.data.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import jwuu.fqchqm.weak.R;
import support.Net;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class CreateAndSelectGroupTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = Net.start("token-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the view's text as a String so it can be compared with assertEquals.
     */
    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void createsAGroupWithThePickedFriends() throws Exception {
        // Caps the number of friends that may be picked at 2, so the third of the three row clicks
        // below is refused with the toast checked afterwards.
        server.data.createGroupLimit = 2;
        CreateGroupActivity activity = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        ContactsPresenter contacts = activity.fragment.presenter;
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The friend list arrives asynchronously, so the test waits for all 14 rows before reading
        // row 0.
        Net.await(() -> contacts.adapter.getData().size() == 14);
        // ContactStore must hold the same 14 friends the adapter shows; the search checks further
        // down rely on this count staying unchanged.
        assertEquals(14, ContactStore.getFriends().size());
        assertEquals("安娜", text(row(list, 0).findViewById(android.R.id.text1)));

        ViewGroup catalog = activity.findViewById(R.id.ccv_catalogList);
        StringBuilder letters = new StringBuilder();
        // Joins the letter index's child texts in order. "ACDLW" gives five children, so child 4
        // is the last letter and child 0 the first.
        for (int i = 0; i < catalog.getChildCount(); i++) letters.append(text((TextView) catalog.getChildAt(i)));
        assertEquals("ACDLW", letters.toString());
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        // Before any jump, the last row (position 13) is not on screen, so the next click has
        // something to prove.
        assertTrue(layout.findLastVisibleItemPosition() < 13);
        catalog.getChildAt(4).performClick();
        // Runs 50 ms of main-looper time so the scroll started by the letter click can finish
        // before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(13, layout.findLastVisibleItemPosition());
        catalog.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(0, layout.findFirstVisibleItemPosition());

        // Searching narrows the adapter to one row, while ContactStore keeps all 14; the filter
        // changes only what the adapter shows.
        contacts.search("老");
        Net.await(() -> contacts.adapter.getData().size() == 1);
        assertEquals(14, ContactStore.getFriends().size());
        // A null query restores the full list of 14.
        contacts.search(null);
        Net.await(() -> contacts.adapter.getData().size() == 14);

        row(list, 0).performClick();
        row(list, 11).performClick();
        row(list, 12).performClick();
        assertEquals("最多选择2个", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.et_name)).setText("新群");
        ((TextView) activity.findViewById(R.id.et_desc)).setText("一起玩");
        // Create is clicked twice. With the new group at id 102 and three groups in total, only
        // one group was added by the two clicks.
        activity.findViewById(R.id.btn_create).performClick();
        activity.findViewById(R.id.btn_create).performClick();
        Net.await(activity::isFinishing);
        Data.Group group = server.data.group(102);
        assertEquals("一起玩", group.intro);
        // The signed-in creator, uid 1, is stored in the new group with grouprole 1, and the two
        // picked friends, uids 5 and 6, are members too.
        assertEquals(1, server.data.member(102, 1).grouprole);
        assertNotNull(server.data.member(102, 5));
        assertNotNull(server.data.member(102, 6));
        assertEquals(3, server.data.groups.size());
    }

    @Test
    public void refusedCreateShowsTheMessageAndStays() throws Exception {
        CreateGroupActivity activity = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        // No name was typed, so create is refused. The toast is awaited because it may come only
        // after a round trip, and the screen must stay open.
        activity.findViewById(R.id.btn_create).performClick();
        Net.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("群名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void picksAmongTheUsersGroups() throws Exception {
        // Adds uid 40 with two groups, holding grouprole 2 in group 400 and grouprole 1 in group
        // 401. Switching the token next makes later requests act as that user.
        Net.add(server, "{users: [{uid: 40, nick: 'Owen', token: 'token-40'}], groups: [{id: 400, name: '读书会'}, {id: 401, name: '跑步团'}],"
                + " members: [{groupid: 400, uid: 40, grouprole: 2}, {groupid: 401, uid: 40, grouprole: 1}]}");
        AppPrefs.setToken("token-40");
        Activity host = Screens.host();
        SelectGroupActivity.start(host, 7);
        // Picks up the activity that SelectGroupActivity.start launched from the host screen.
        SelectGroupActivity screen = Screens.started(host, SelectGroupActivity.class);
        Net.await(() -> screen.fragment.presenter.adapter.getData().size() == 2);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("读书会", text(row(list, 0).findViewById(android.R.id.text1)));
        ((TextView) screen.findViewById(R.id.et_search)).setText("跑步");
        Net.await(() -> screen.fragment.presenter.adapter.getData().size() == 1);
        // With the server stopped, the next query fails. The toast shows the failure, and the
        // adapter keeps the one row from the previous search.
        server.stop();
        ((TextView) screen.findViewById(R.id.et_search)).setText("团");
        Net.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, screen.fragment.presenter.adapter.getData().size());

        // Tapping a group finishes the screen with RESULT_OK. The group id comes back as the
        // String "401", together with the group's name.
        row(list, 0).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("401", result.getStringExtra("groupId"));
        assertEquals("跑步团", result.getStringExtra("name"));
    }
}
