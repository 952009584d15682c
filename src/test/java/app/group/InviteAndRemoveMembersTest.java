package app.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;


import com.base.chat.feature.group.invitemember.fragment.adapter.InviteMemberAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.group.invitemember.model.InviteMemberModel;
import app.group.invitemember.ui.InviteMemberFragment;
import app.group.removemember.model.RemoveMemberModel;
import app.group.removemember.ui.RemoveMemberFragment;
import base.mvp.model.BaseModel;
import chatserver.ChatServer;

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

import static support.Screens.host;
import static support.Screens.row;

@RunWith(RobolectricTestRunner.class)
public class InviteAndRemoveMembersTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = Net.start("token-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Records a BaseModel.Callback's calls, as "ok:data", "error:message" and "complete". */
    static class Calls<T> implements BaseModel.Callback<T> {
        final List<String> calls = new ArrayList<>();

        public void onSuccess(T data) {
            calls.add("ok:" + data);
        }

        public void onError(String msg) {
            calls.add("error:" + msg);
        }

        public void onComplete() {
            calls.add("complete");
        }
    }

    @Test
    public void picksFriendsToInvite() throws Exception {
        InviteMemberFragment fragment = host(InviteMemberFragment.newInstance("100"));
        InviteMemberAdapter adapter = fragment.adapter;
        Net.await(() -> adapter.getData().size() == 2);
        View anna = row(fragment.recyclerView, 0);
        assertEquals("安娜", ((TextView) anna.findViewById(com.base.social.R.id.tv_name)).getText().toString());
        assertEquals("昵称: Anna", ((TextView) anna.findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals(View.GONE, row(fragment.recyclerView, 1).findViewById(R.id.tv_subtitle).getVisibility());

        List<String> told = new ArrayList<>();
        adapter.setListener(ids -> told.add(String.join(",", ids)));
        adapter.selectAll();
        assertEquals("5,6", told.get(0));
        adapter.clearSelection();
        assertEquals("", told.get(1));

        for (int i = 0; i < 199; i++) adapter.selectedIds.add("x" + i);
        row(fragment.recyclerView, 0).performClick();
        assertTrue(((CheckBox) row(fragment.recyclerView, 0).findViewById(R.id.checkBox)).isChecked());
        row(fragment.recyclerView, 1).performClick();
        assertEquals("最多选择200个", ShadowToast.getTextOfLatestToast());
        assertEquals(200, adapter.selectedIds.size());
        assertFalse(adapter.selectedIds.contains("6"));
    }

    @Test
    public void showsTheEmptyViewWithNoFriendToInvite() throws Exception {
        core.net.data.AppPrefs.setToken("token-5");
        InviteMemberFragment fragment = host(InviteMemberFragment.newInstance("100"));
        Net.await(() -> fragment.adapter.getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
        assertEquals(0, fragment.adapter.getData().size());
    }

    @Test
    public void invitesFriendsOnceAtATime() throws Exception {
        InviteMemberModel model = new InviteMemberModel();
        Calls<String> first = new Calls<>(), dropped = new Calls<>(), refused = new Calls<>();
        model.joinGroup("100", "5,6", first);
        model.joinGroup("100", "5,6", dropped);
        Net.await(() -> first.calls.size() == 2);
        assertEquals(List.of("ok:2", "complete"), first.calls);
        assertTrue(dropped.calls.isEmpty());
        assertNotNull(server.data.member(100, 6));
        model.joinGroup("100", "2", refused);
        Net.await(() -> refused.calls.size() == 2);
        assertEquals("error:已是群成员", refused.calls.get(0));
    }

    @Test
    public void picksMembersPageByPage() throws Exception {
        RemoveMemberFragment fragment = host(RemoveMemberFragment.newInstance("100"));
        Net.await(() -> fragment.adapter.getData().size() == 10);
        row(fragment.recyclerView, 10);
        Net.await(() -> fragment.adapter.getData().size() == 13);
        assertEquals("没有更多数据", ((TextView) row(fragment.recyclerView, 13)).getText().toString());
        fragment.search("成员1");
        Net.await(() -> fragment.adapter.getData().size() == 7);
        row(fragment.recyclerView, 2).performClick();
        assertEquals(new LinkedList<>(List.of("12")), fragment.adapter.selectedIds);
        assertTrue(((CheckBox) row(fragment.recyclerView, 2).findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void removesMembersOnceAtATime() throws Exception {
        RemoveMemberModel model = new RemoveMemberModel();
        Calls<String> first = new Calls<>(), dropped = new Calls<>(), refused = new Calls<>();
        model.kickMember("100", "7,8", first, false);
        model.kickMember("100", "9", dropped, false);
        Net.await(() -> !first.calls.isEmpty());
        assertEquals("ok:7,8", first.calls.get(0));
        assertNull(server.data.member(100, 8));
        assertNotNull(server.data.member(100, 9));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dropped.calls.isEmpty());
        model.kickMember("100", "1", refused, false);
        Net.await(() -> !refused.calls.isEmpty());
        assertEquals("error:没有权限", refused.calls.get(0));
    }
}
