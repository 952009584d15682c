/*
 * Sends the app's HTTP requests to a local chat server that each test starts and stops. Net.start
 * points the gateway at the server and sets a token. Every callback is recorded in results as
 * "ok:" or "fail:" followed by its value. One test expects a request to an unknown path to fail
 * with HTTP 404. The other cancels a tagged request by its tag and expects only the second
 * request's success.
 */
package core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.DelFriendReq;

import chatserver.ChatServer;
import core.net.callback.ApiCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import support.Net;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {
    private ChatServer server;
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Net.start("token-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private <T> ApiCallback<T> record() {
        return new ApiCallback<T>() {
            @Override
            public void onFail(String msg) {
                results.add("fail:" + msg);
            }

            @Override
            public void onSuccess(T data) {
                results.add("ok:" + data);
            }
        };
    }

    @Test
    public void aPathTheServerLacksTakesTheErrorPath() throws Exception {
        // Only the path is replaced; the request otherwise behaves as a normal DelFriendReq.
        new DelFriendReq("5") {
            @Override
            public String getPath() {
                return "/mytio/none.tio_x";
            }
        }.execute(record());
        Net.await(() -> !results.isEmpty());
        // The message is passed as the assertion text so a failure shows what actually arrived.
        assertTrue(results.get(0), results.get(0).startsWith("fail:HTTP 404"));
    }

    @Test
    public void cancelledRequestsNeverCallBack() throws Exception {
        Object owner = new Object();
        BaseReq<String> cancelled = new DelFriendReq("5");
        cancelled.setTag(owner);
        cancelled.execute(record());
        HttpClient.cancel(owner);
        new DelFriendReq("6").execute(record());
        Net.await(() -> !results.isEmpty());
        // The wait ends at the first result, so this pause and the extra idle give a late callback
        // from the cancelled request time to land before the check.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ok:6"), results);
    }
}
