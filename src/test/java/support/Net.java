package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import chatserver.ChatServer;
import chatserver.Data;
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

    /** Adds the users, friends, groups, members, join applications and gifs that json holds to the stand-in's state. */
    public static void add(ChatServer server, String json) {
        Data more = new Gson().fromJson(json, Data.class);
        server.data.users.addAll(more.users);
        server.data.friends.addAll(more.friends);
        server.data.groups.addAll(more.groups);
        server.data.members.addAll(more.members);
        server.data.groupApplies.addAll(more.groupApplies);
        server.data.gifs.addAll(more.gifs);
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
