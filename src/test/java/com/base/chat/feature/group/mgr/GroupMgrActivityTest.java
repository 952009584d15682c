/*
 * Tests the group-management screen of group 100 against a local ChatServer: which sections show
 * for each role, how switch changes reach the server's flag map, how refused changes put switches
 * back, and the muted-member and join-application screens opened from it. open starts a server
 * only when none exists, so the later calls with null reuse the same server, its data and its
 * sign-in. It then waits until the settings have loaded. follow clicks a menu item and builds
 * whatever activity it started, and row reads a list row as "text1：text2".
 */
package com.base.chat.feature.group.mgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.base.chat.feature.group.apply.GroupApplyListActivity;
import com.base.chat.feature.group.silent.SilentMgrActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.social.chat.databinding.GroupMgrBinding;
import chatserver.ChatServer;
import chatserver.Data;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import client.mobile.weak.R;
import support.Net;
import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class GroupMgrActivityTest {
    private ChatServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private GroupMgrActivity open(String token) throws Exception {
        // Reuses the running server when there is one; the token argument only matters on the
        // first call in a test.
        server = server != null ? server : Net.start(token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupMgrActivity.class).putExtra("groupId", "100");
        GroupMgrActivity activity = Robolectric.buildActivity(GroupMgrActivity.class, intent).setup().get();
        // Loading is done once the muted-count text is filled and atFlagSwitch shows atflag's
        // stored 1.
        Net.await(() -> activity.binding.forbiddenCountText.getText().length() > 0 && activity.binding.atFlagSwitch.isChecked());
        return activity;
    }

    private Map<String, Integer> flags() {
        return server.data.group(100).flags;
    }

    @Test
    public void ownerSeesAndChangesTheSettings() throws Exception {
        GroupMgrBinding b = open("token-1").binding;
        // As owner, the muted count reads one person. Both the owner-only and manager-only
        // sections are visible.
        assertEquals("1人", b.forbiddenCountText.getText().toString());
        assertTrue(b.joinVerifySwitch.isChecked() && b.joinModeSwitch.isChecked() && b.nickFlagSwitch.isChecked());
        assertFalse(b.muteAllSwitch.isChecked() || b.screenshotSwitch.isChecked() || b.friendFlagSwitch.isChecked());
        assertEquals(View.VISIBLE, b.ownerOnlyBody.getVisibility());
        assertEquals(View.VISIBLE, b.managerOnlyBody.getVisibility());

        b.screenshotSwitch.performClick();
        b.joinVerifySwitch.performClick();
        b.muteAllSwitch.performClick();
        b.friendFlagSwitch.performClick();
        // Each click is sent to the server. The checks expect screenshotflag 1, applyflag 2 with
        // join verification turned off, forbiddenflag 1 and friendflag 1.
        Net.await(() -> flags().get("screenshotflag") == 1 && flags().get("applyflag") == 2
                && flags().get("forbiddenflag") == 1 && flags().get("friendflag") == 1);

        // A second screen opened on the same server reads the changed settings back.
        GroupMgrBinding reopened = open(null).binding;
        assertTrue(reopened.screenshotSwitch.isChecked() && reopened.muteAllSwitch.isChecked() && reopened.friendFlagSwitch.isChecked());
        assertFalse(reopened.joinVerifySwitch.isChecked());
    }

    @Test
    public void sectionsFollowTheRoleAndRefusalsPutSwitchesBack() throws Exception {
        GroupMgrBinding b = open("token-2").binding;
        assertEquals(View.GONE, b.ownerOnlyBody.getVisibility());
        assertEquals(View.VISIBLE, b.managerOnlyBody.getVisibility());

        // A manager may not change atflag. The refusal toast appears and the switch is set back to
        // checked.
        b.atFlagSwitch.performClick();
        Net.await(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(b.atFlagSwitch.isChecked());
        // Setting roleflag to 1 on the server lets the manager change memberflag, here to 0.
        flags().put("roleflag", 1);
        b.memberFlagSwitch.performClick();
        Net.await(() -> flags().get("memberflag") == 0);
        ShadowToast.reset();
        Data.Member manager = server.data.member(100, 2);
        // Once uid 2's grouprole is set to 2, atflag changes are refused again and atflag stays 1.
        // The application list refuses to load, and a reopened screen hides the manager-only
        // section.
        manager.grouprole = 2;
        b.atFlagSwitch.performClick();
        Net.await(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(b.atFlagSwitch.isChecked());
        assertEquals(1, (int) flags().get("atflag"));
        ShadowToast.reset();
        Robolectric.buildActivity(GroupApplyListActivity.class, new Intent().putExtra("groupId", "100")).setup();
        Net.await(() -> "没有权限".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(View.GONE, open(null).binding.managerOnlyBody.getVisibility());
    }

    private Activity follow(Activity from, View item) {
        item.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals("100", next.getStringExtra("groupId"));
        try {
            // Builds the activity named in the started intent, by reflection. A missing class
            // fails the test as an AssertionError.
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String row(RecyclerView list, int position) {
        View row = Screens.row(list, position);
        return ((TextView) row.findViewById(android.R.id.text1)).getText() + "：" + ((TextView) row.findViewById(android.R.id.text2)).getText();
    }

    @Test
    public void opensMutedMembersAndJoinApplications() throws Exception {
        GroupMgrActivity activity = open("token-1");
        // Muting uid 7 on the server gives two muted members. Each tap on row 0 unmutes one of
        // them, starting with uid 3, until the empty view shows.
        server.data.member(100, 7).forbidden = true;
        Activity silent = follow(activity, activity.binding.silentMgrItem);
        assertTrue(silent instanceof SilentMgrActivity);
        BaseQuickAdapter<?, ?> muted = ((SilentMgrActivity) silent).adapter;
        RecyclerView mutedList = (RecyclerView) ((ViewGroup) silent.findViewById(android.R.id.content)).getChildAt(0);
        Net.await(() -> muted.getData().size() == 2);
        assertEquals("王五：解除禁言", row(mutedList, 0));
        Screens.row(mutedList, 0).performClick();
        Net.await(() -> muted.getData().size() == 1);
        assertFalse(server.data.member(100, 3).forbidden);
        Screens.row(mutedList, 0).performClick();
        Net.await(() -> muted.getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);

        StringBuilder applies = new StringBuilder();
        // Adds applications from uids 7 to 15. The list shows a first page of 10, and reaching row
        // 10 loads the remaining 2, 12 in all. Row 11's second text is empty.
        for (int uid = 7; uid <= 15; uid++) applies.append(",{status: 1, groupid: 100, id: ").append(uid).append(", uid: ").append(uid).append('}');
        Net.add(server, "{groupApplies: [" + applies.substring(1) + "]}");
        GroupApplyListActivity applyScreen = (GroupApplyListActivity) follow(activity, activity.binding.applyListItem);
        RecyclerView list = applyScreen.findViewById(R.id.recyclerView);
        Net.await(() -> applyScreen.adapter.getData().size() == 10);
        assertEquals("Anna：我是Anna", row(list, 0));
        Screens.row(list, 10);
        Net.await(() -> applyScreen.adapter.getData().size() == 12);
        assertEquals("成员15：", row(list, 11));
        ((EditText) applyScreen.findViewById(R.id.et_nick)).setText("an");
        // The nickname filter matches by name ("an"), finds uid 15 for "15", and shows the empty
        // view when nothing matches.
        Net.await(() -> applyScreen.adapter.getData().size() == 1);
        assertEquals("Dan：Dan申请入群", row(list, 0));
        ((EditText) applyScreen.findViewById(R.id.et_nick)).setText("15");
        Net.await(() -> applyScreen.adapter.getData().size() == 1 && applyScreen.adapter.getData().get(0).uid == 15);
        ((EditText) applyScreen.findViewById(R.id.et_nick)).setText("无此人");
        Net.await(() -> applyScreen.adapter.getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);

        // Typed key by key, quicker than the replies: the match on page 2 shows once.
        Net.add(server, "{users: [{uid: 17, nick: 'Zoe'}], groupApplies: [{status: 1, groupid: 100, id: 17, uid: 17}]}");
        EditText nick = applyScreen.findViewById(R.id.et_nick);
        nick.setText("");
        for (char key : "Zoe".toCharArray()) nick.append(String.valueOf(key));
        Net.await(() -> applyScreen.adapter.getData().size() == 1);
        // Four rounds of sleeping and idling give any late reply for an earlier keystroke time to
        // arrive before the single row is checked.
        for (int round = 0; round < 4; round++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, applyScreen.adapter.getData().size());
        assertEquals("Zoe：", row(list, 0));
    }
}
