/*
 * Tests the group member list of group 100 against a local ChatServer, signing in as the owner
 * (token-1), a manager (token-2) or a plain member (token-3). open starts the server and the
 * screen and waits for the first page of 10 rows. Reaching row 10 loads the next page. pull fires
 * the refresh listener the way a swipe would. The tests cover titles, role tags, search
 * highlighting, paging and failure footers, opening a profile, and the long-press menu with its
 * permission checks.
 */
package com.base.chat.feature.group.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblaria.androidutils.widget.imageview.TmdImageView;

import app.social.chat.ui.popup.PopupHelper;
import app.social.chat.ui.profile.group.member.MemberProfilePage;
import chatserver.ChatServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import jwuu.fqchqm.weak.R;
import support.Net;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class GroupMemberActivityTest {
    private ChatServer server;
    private GroupMemberActivity activity;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reassigns server, so each call must come after the previous server was stopped; tearDown
     * stops only the last one.
     */
    private void open(String token) throws Exception {
        server = Net.start(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMemberActivity.class).putExtra("groupId", "100");
        activity = Robolectric.buildActivity(GroupMemberActivity.class, intent).setup().get();
        awaitRows(10);
    }

    private void awaitRows(int count) throws InterruptedException {
        Net.await(() -> activity.memberAdapter.getData().size() == count);
        // After the data arrives, 50 ms of main-looper time lets the rows be laid out before they
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private View row(int position) {
        return Screens.row(activity.memberList, position);
    }

    /** Pulls the list down, and waits for the spinner to stop. */
    private void pull() throws InterruptedException {
        // setRefreshing(true) only shows the spinner; the listener, read from SwipeRefreshLayout's
        // private "mListener" field, has to be called by hand to start the reload.
        activity.refreshView.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(activity.refreshView, "mListener")).onRefresh();
        Net.await(() -> !activity.refreshView.isRefreshing());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void browsesSearchesAndPagesTheMembers() throws Exception {
        open("token-1");
        Net.await(() -> activity.titleBar.getText().length() > 0);
        // The title shows the total of 13 members even though only 10 rows are loaded. Row 0
        // carries the owner tag, and row 1 shows a manager with its nickname as the subtitle.
        assertEquals("群成员(13)", activity.titleBar.getText().toString());
        assertEquals("群主", text(row(0), R.id.tv_groupOwnerTag));
        assertEquals("老李", text(row(1), com.base.social.R.id.tv_name));
        assertEquals("昵称: 李四", text(row(1), R.id.tv_subtitle));
        assertEquals("管理员", text(row(1), R.id.tv_groupOwnerTag));
        TmdImageView avatar = row(0).findViewById(R.id.hiv_avatar);
        Net.await(() -> avatar.getDrawable() instanceof BitmapDrawable);

        // Reaching row 10 loads the last 3 members. Row 13 is then the footer, itself a TextView,
        // saying there is no more data.
        row(10);
        awaitRows(13);
        Net.await(() -> "没有更多数据".equals(((TextView) row(13)).getText().toString()));

        // Searching narrows the list to 7 rows, and the matched text in each name carries one
        // ForegroundColorSpan. Clearing the search reloads the first page of 10.
        activity.searchInput.setText("成员1");
        awaitRows(7);
        Spanned name = (Spanned) ((TextView) row(0).findViewById(com.base.social.R.id.tv_name)).getText();
        assertEquals(1, name.getSpans(0, name.length(), ForegroundColorSpan.class).length);
        activity.searchInput.setText("");
        awaitRows(10);
    }

    @Test
    public void refreshAndFailedPagesStopTheirSpinners() throws Exception {
        open("token-1");
        pull();

        // With the server stopped, loading page 2 fails and row 10 becomes the tap-to-retry
        // footer. The next pull must still stop its spinner.
        server.stop();
        row(10);
        Net.await(() -> "加载失败，点击重试".equals(((TextView) row(10)).getText().toString()));
        pull();
    }

    @Test
    public void clickOpensTheProfileAndTheMenuRemovesAMember() throws Exception {
        open("token-1");
        // Tapping row 3 starts the profile page with uid "7". The page, built from that intent,
        // shows group 100 and user 7.
        row(3).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals("7", profile.getStringExtra("uid"));
        MemberProfilePage page = Robolectric.buildActivity(MemberProfilePage.class, profile).setup().get();
        assertEquals("群 100 · 用户 7", ((TextView) page.findViewById(client.mobile.weak.R.id.tv_profile)).getText().toString());

        Net.await(() -> activity.titleBar.getText().length() > 0);
        row(3).performLongClick();
        Net.await(() -> ShadowPopupMenu.getLatestPopupMenu() != null);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The owner's menu offers making a manager. Choosing kick removes uid 7 on the server and
        // drops the title count to 12.
        assertNotNull(menu.getMenu().findItem(PopupHelper.MAKE_MANAGER));
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(PopupHelper.KICK));
        Net.await(() -> "群成员(12)".equals(activity.titleBar.getText().toString()));
        assertNull(server.data.member(100, 7));
    }

    @Test
    public void managerIsRefusedOnTheOwnerAndMembersCannotLongClick() throws Exception {
        open("token-2");
        Net.await(() -> activity.titleBar.getText().length() > 0);
        row(0).performLongClick();
        Net.await(() -> ShadowPopupMenu.getLatestPopupMenu() != null);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // A manager long-pressing the owner gets a menu without make-manager. Its mute is refused
        // with a toast, and the owner stays unmuted.
        assertNull(menu.getMenu().findItem(PopupHelper.MAKE_MANAGER));
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(PopupHelper.MUTE));
        Net.await(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.data.member(100, 1).forbidden);
        // Stopped here so open can start a new server for token-3.
        server.stop();

        open("token-3");
        Net.await(() -> activity.titleBar.getText().length() > 0);
        // A plain member's long-press is not handled, so performLongClick returns false.
        assertFalse(row(3).performLongClick());
    }
}
