/*
 * Drives the invite and remove screens against a ChatServer seeded through Net. The data has users
 * 40 to 43, with token-40 held by user 40; 40's friends are 41 (with a remark), 42 and 43; the
 * groups are 400 and 401. Each test opens a screen from Screens.host and waits on its fragment's
 * adapter. It then checks the rows, search highlights and the selection cap. Finally it checks
 * that confirming changes server.data, or that the server's refusal shows as a toast while the
 * screen stays open.
 */
package app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.Screens.row;
import static support.Screens.started;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.base.chat.feature.group.invitemember.InviteMemberActivity;
import com.base.chat.feature.group.invitemember.fragment.adapter.InviteMemberAdapter;
import com.base.chat.feature.group.removemember.RemoveMemberActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import chatserver.ChatServer;
import core.net.data.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import client.mobile.weak.R;
import support.Net;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class InviteAndRemoveMembersTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = Net.start("token-40");
        // Group 400 holds 40 and 43, group 401 holds only 43, and 43 has no friends of its own.
        Net.add(server, "{users: [{uid: 40, nick: 'Owen', token: 'token-40'}, {uid: 41, nick: 'Mia'}, {uid: 42, nick: ' Max '},"
                + " {uid: 43, nick: 'Leo', token: 'token-43'}],"
                + " friends: [{uid: 40, fuid: 41, remarkname: '米娅'}, {uid: 40, fuid: 42}, {uid: 40, fuid: 43}],"
                + " groups: [{id: 400, name: '读书会'}, {id: 401, name: '跑步团'}],"
                + " members: [{groupid: 400, uid: 40, grouprole: 1}, {groupid: 400, uid: 43, grouprole: 2}, {groupid: 401, uid: 43, grouprole: 1}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void search(Activity screen, String keyword) {
        ((TextView) screen.findViewById(jwuu.fqchqm.weak.R.id.et_search)).setText(keyword);
    }

    private static void confirm(Activity screen) {
        screen.findViewById(jwuu.fqchqm.weak.R.id.btn_confirm).performClick();
    }

    private static InviteMemberActivity invite(String groupId) {
        Activity host = Screens.host();
        InviteMemberActivity.start(host, groupId);
        return started(host, InviteMemberActivity.class);
    }

    private static RemoveMemberActivity remove(String groupId) {
        Activity host = Screens.host();
        RemoveMemberActivity.start(host, groupId);
        return started(host, RemoveMemberActivity.class);
    }

    @Test
    public void invitesThePickedFriends() throws Exception {
        InviteMemberActivity screen = invite("400");
        InviteMemberAdapter adapter = screen.fragment.adapter;
        // Only 41 and 42 are listed, because 43 is already in group 400.
        Net.await(() -> adapter.getData().size() == 2);
        View mia = row(screen.fragment.recyclerView, 0);
        assertEquals("米娅", ((TextView) mia.findViewById(com.base.social.R.id.tv_name)).getText().toString());
        // A friend with a remark shows the remark as the name and the nick as a subtitle; 42 has
        // no remark, so its subtitle is hidden.
        assertEquals("昵称: Mia", ((TextView) mia.findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals(View.GONE, row(screen.fragment.recyclerView, 1).findViewById(R.id.tv_subtitle).getVisibility());

        search(screen, "Ma");
        Net.await(() -> adapter.getData().size() == 1);
        Spanned max = (Spanned) ((TextView) row(screen.fragment.recyclerView, 0).findViewById(com.base.social.R.id.tv_name)).getText();
        // 42's nick " Max " is shown trimmed to three characters, with one highlight span for the
        // keyword.
        assertEquals("Max", max.toString());
        assertEquals(1, max.getSpans(0, 3, ForegroundColorSpan.class).length);
        search(screen, "");
        Net.await(() -> adapter.getData().size() == 2);

        List<String> told = new ArrayList<>();
        adapter.setListener(ids -> told.add(String.join(",", ids)));
        adapter.selectAll();
        // The listener gets the selected ids joined by commas: "41,42" after selectAll and ""
        // after clearSelection.
        assertEquals("41,42", told.get(0));
        adapter.clearSelection();
        assertEquals("", told.get(1));
        // 199 filler ids leave the selection one short of the cap of 200. The first row's click
        // therefore still selects it, and the second click is refused with a toast.
        for (int i = 0; i < 199; i++) adapter.selectedIds.add("x" + i);
        row(screen.fragment.recyclerView, 0).performClick();
        assertTrue(((CheckBox) row(screen.fragment.recyclerView, 0).findViewById(R.id.checkBox)).isChecked());
        row(screen.fragment.recyclerView, 1).performClick();
        assertEquals("最多选择200个", ShadowToast.getTextOfLatestToast());
        assertEquals(200, adapter.selectedIds.size());
        assertFalse(adapter.selectedIds.contains("42"));
        // Overwrites the last of the 200 ids with a filler, so selectAll has an unselected friend
        // to add yet must keep the count at 200.
        adapter.selectedIds.set(199, "x199");
        adapter.selectAll();
        assertEquals(200, adapter.selectedIds.size());

        adapter.clearSelection();
        row(screen.fragment.recyclerView, 0).performClick();
        row(screen.fragment.recyclerView, 1).performClick();
        int toasts = ShadowToast.shownToastCount();
        // Tapping confirm twice adds no toast, both picked friends become members of 400, and the
        // screen finishes.
        confirm(screen);
        confirm(screen);
        Net.await(screen::isFinishing);
        assertNotNull(server.data.member(400, 41));
        assertNotNull(server.data.member(400, 42));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void refusedInviteShowsTheMessageAndStays() throws Exception {
        AppPrefs.setToken("token-43");
        InviteMemberActivity screen = invite("401");
        // 43 has no friends, so the list shows only the empty view.
        Net.await(() -> screen.fragment.adapter.getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
        confirm(screen);
        Net.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Confirming with nothing picked is refused by the server; its message shows as a toast
        // and the screen stays open.
        assertEquals("参数错误: uids", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void removesThePickedMembers() throws Exception {
        StringBuilder users = new StringBuilder(), members = new StringBuilder();
        // Adds twelve members, 50 to 61, which brings group 400 to fourteen.
        for (int uid = 50; uid < 62; uid++) {
            users.append(",{uid: ").append(uid).append(", nick: '队员").append(uid).append("'}");
            members.append(",{groupid: 400, grouprole: 2, uid: ").append(uid).append('}');
        }
        Net.add(server, "{users: [" + users.substring(1) + "], members: [" + members.substring(1) + "]}");
        RemoveMemberActivity screen = remove("400");
        // The first page holds ten rows; reaching row 10 loads the other four, and a footer at row
        // 14 reports that there is no more data.
        Net.await(() -> screen.fragment.adapter.getData().size() == 10);
        row(screen.fragment.recyclerView, 10);
        Net.await(() -> screen.fragment.adapter.getData().size() == 14);
        assertEquals("没有更多数据", ((TextView) row(screen.fragment.recyclerView, 14)).getText().toString());

        search(screen, "队员6");
        // The keyword matches only the nicks of 60 and 61.
        Net.await(() -> screen.fragment.adapter.getData().size() == 2);
        row(screen.fragment.recyclerView, 1).performClick();
        row(screen.fragment.recyclerView, 0).performClick();
        // selectedIds keeps click order: clicking row 1 and then row 0 gives 61, 60.
        assertEquals(new LinkedList<>(List.of("61", "60")), screen.fragment.adapter.selectedIds);
        assertTrue(((CheckBox) row(screen.fragment.recyclerView, 0).findViewById(R.id.checkBox)).isChecked());
        int toasts = ShadowToast.shownToastCount();
        confirm(screen);
        confirm(screen);
        Net.await(screen::isFinishing);
        assertNull(server.data.member(400, 60));
        assertNull(server.data.member(400, 61));
        assertNotNull(server.data.member(400, 59));
        // Only the two picked members leave the group; 59 stays, and the double confirm shows no
        // toast.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void refusedRemovalShowsTheMessageAndStays() throws Exception {
        AppPrefs.setToken("token-43");
        RemoveMemberActivity screen = remove("400");
        Net.await(() -> screen.fragment.adapter.getData().size() == 2);
        row(screen.fragment.recyclerView, 0).performClick();
        confirm(screen);
        Net.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // Acting as 43, the removal is refused with the server's message as a toast, and 40 is
        // still a member.
        assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNotNull(server.data.member(400, 40));
    }
}
