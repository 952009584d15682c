package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import chatserver.ChatServer;
import core.net.data.AppPrefs;

import java.util.function.BooleanSupplier;

/** Starts the chat server stand-in for a test and waits for the app's callbacks. */
public final class Net {
    public static ChatServer start(String token) throws Exception {
        ChatServer server = ChatServer.start(0);
        AppPrefs.setGateway("http://localhost:" + server.getPort());
        AppPrefs.setToken(token);
        return server;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
