/*
 * Runs the friend jobs against a ChatServer started through Net with token-1. It covers accepting
 * a friend application and deleting friends on the server and in ContactStore. It also checks that
 * a refused token and a stopped server both reach onFail. Outcome collects Model.Callback results,
 * and its await blocks until the first one arrives.
 */
package app.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.oblaria.httpclient.model.response.DealApplyResp;
import com.oblaria.httpclient.model.response.MailListResp;

import app.apply.deal.DealApplier;
import app.contact.ContactStore;
import app.friend.remove.FriendDeleter;
import chatserver.ChatServer;
import core.common.mvp.Model;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import support.Net;

@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {
    private ChatServer server;

    /** Records what a Model.Callback got: "ok:" and the data, or "fail:" and the message. */
    static class Outcome<T> extends Model.Callback<T> {
        final List<Object> results = new ArrayList<>();

        @Override
        public void onSuccess(T data) {
            // Success stores the data itself with no prefix; only failures are marked, as "fail:"
            // plus the message.
            results.add(data);
        }

        @Override
        public void onFail(String msg) {
            results.add("fail:" + msg);
        }

        Object await() throws InterruptedException {
            // Returns the first recorded result once Net.await sees the list non-empty; any later
            // results are ignored.
            Net.await(() -> !results.isEmpty());
            return results.get(0);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = Net.start("token-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MailListResp.Friend friend(int uid) {
        MailListResp.Friend friend = new MailListResp.Friend();
        friend.uid = uid;
        return friend;
    }

    @Test
    public void acceptsAFriendApplicationOnce() throws Exception {
        Outcome<DealApplyResp> accepted = new Outcome<>();
        new DealApplier().applyDeal("1", "小赵", accepted);
        DealApplyResp friend = (DealApplyResp) accepted.await();
        // Accepting application "1" gives the new friend, uid 4, carrying the remark passed in.
        assertEquals(4, friend.uid);
        assertEquals("小赵", friend.remarkname);

        Outcome<DealApplyResp> again = new Outcome<>();
        new DealApplier().applyDeal("1", "小赵", again);
        // Handling the same application a second time is refused, and the server's message reaches
        // onFail.
        assertEquals("fail:申请不存在或已处理", again.await());

        Outcome<String> deleted = new Outcome<>();
        new FriendDeleter().deleteFriend(4, deleted);
        assertEquals("4", deleted.await());
    }

    @Test
    public void deletesAFriendFromServerAndLocalList() throws Exception {
        // The local list starts with 5 and 6; once the server confirms deleting 5, only 6 remains.
        ContactStore.setFriends(Arrays.asList(friend(5), friend(6)));
        Outcome<String> deleted = new Outcome<>();
        new FriendDeleter().deleteFriend(5, deleted);
        assertEquals("5", deleted.await());
        assertEquals(1, ContactStore.getFriends().size());
        assertEquals(6, ContactStore.getFriends().get(0).uid);

        Outcome<String> again = new Outcome<>();
        new FriendDeleter().deleteFriend(5, again);
        // Deleting 5 again is refused by the server, and the local list keeps its single entry.
        assertEquals("fail:对方不是你的好友", again.await());
        assertEquals(1, ContactStore.getFriends().size());
    }

    @Test
    public void failuresReachOnFail() throws Exception {
        // With an unknown token the server refuses the request, and its message reaches onFail.
        core.net.data.AppPrefs.setToken("unknown");
        Outcome<String> stranger = new Outcome<>();
        new FriendDeleter().deleteFriend(5, stranger);
        assertEquals("fail:请先登录", stranger.await());

        // With the server stopped, the request itself fails, and that failure also reaches onFail
        // with the "fail:" prefix.
        server.stop();
        Outcome<DealApplyResp> down = new Outcome<>();
        new DealApplier().applyDeal("1", "x", down);
        assertTrue(String.valueOf(down.await()).startsWith("fail:"));
    }
}
