/*
 * Launches StartupActivity against a local ChatServer and checks which screen it opens next, based
 * on a stored token, the autoRegister flag, or the server being down. setUp starts the server with
 * no token and clears the static AppConfig.serverConfig, so each launch must fetch the
 * configuration again. It also grants both storage permissions. tearDown stops the server and puts
 * autoRegister back to false, because both are static and would carry over into the next test. The
 * launch helper does the common run: build, wait for the configuration or its failure toast, run
 * out the countdown, then read the next started activity.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import app.AppConfig;
import app.login.LoginActivity;
import app.main.MainActivity;
import chatserver.ChatServer;
import core.app.AppContext;
import core.net.data.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import support.Net;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private ChatServer server;

    @Before
    public void setUp() throws Exception {
        server = Net.start(null);
        // launch waits until this becomes non-null (or a toast appears), so a value left over from
        // an earlier test would end the wait before this launch has fetched anything.
        AppConfig.serverConfig = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
        AppConfig.autoRegister = false;
    }

    /** Starts the launcher, waits for the configuration (or its failure) and the countdown, and gives the screen opened. */
    private String launch() throws Exception {
        ActivityController<StartupActivity> launcher = Robolectric.buildActivity(StartupActivity.class).setup();
        // Without a server the configuration never arrives, so the failure toast is the other way
        // the wait can end.
        Net.await(() -> AppConfig.serverConfig != null || ShadowToast.getLatestToast() != null);
        // 1600 ms of main-looper time must cover the launcher's countdown, or the isFinishing
        // check below fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertTrue(launcher.get().isFinishing());
        String screen = shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName();
        // Destroying the launcher ends its lifecycle before the next test builds another one.
        launcher.destroy();
        return screen;
    }

    @Test
    public void signedInUserIsReloadedAndMainOpens() throws Exception {
        // A stored token makes startup reload that user from the server: token-1 resolves to uid
        // 1, and the configuration's siteName is "Chat".
        AppPrefs.setToken("token-1");
        assertEquals(MainActivity.class.getName(), launch());
        assertEquals(1, AppPrefs.getUid());
        assertEquals("Chat", AppConfig.serverConfig.get("siteName"));
    }

    @Test
    public void autoRegisterSignsUpANewUser() throws Exception {
        // With no token but autoRegister on, startup signs up a new user. The stored uid must
        // match the server's user for the new token.
        AppConfig.autoRegister = true;
        assertEquals(MainActivity.class.getName(), launch());
        assertNotNull(AppPrefs.getToken());
        assertEquals(server.data.userByToken(AppPrefs.getToken()).uid, AppPrefs.getUid());
    }

    @Test
    public void withoutUserLoginOpens() throws Exception {
        // With no token and autoRegister off, startup opens login and stores no token.
        assertEquals(LoginActivity.class.getName(), launch());
        assertEquals(null, AppPrefs.getToken());
    }

    @Test
    public void serverDownShowsToastAndGoesOn() throws Exception {
        // The server is stopped before launch. Startup shows the configuration-failure toast and
        // still moves on to login.
        server.stop();
        assertEquals(LoginActivity.class.getName(), launch());
        assertEquals("获取配置信息失败,请检查网络是否连接，再重试！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void presenterHearsDomainEventsWhileAlive() throws Exception {
        ActivityController<StartupActivity> launcher = Robolectric.buildActivity(StartupActivity.class).setup();
        StartupPresenter presenter = launcher.get().presenter;
        String gateway = AppPrefs.getGateway();
        // The presenter is on the app event bus while its activity lives. Posting
        // DomainGetEvent(true) makes it fetch the configuration, and the stored gateway stays
        // unchanged.
        assertTrue(AppContext.getInstance().getEventBus().isRegistered(presenter));
        AppContext.getInstance().getEventBus().post(new DomainGetEvent(true));
        Net.await(() -> AppConfig.serverConfig != null);
        assertEquals(gateway, AppPrefs.getGateway());
        launcher.destroy();
        // Destroying the launcher must take the presenter off the bus again.
        assertFalse(AppContext.getInstance().getEventBus().isRegistered(presenter));
    }
}
