/*
 * Runs the app once end to end. It starts ChatServer on DEFAULT_PORT, grants the storage
 * permissions, builds StartupActivity, prints its text and waits for it to start another activity.
 * It then prints the latest toast, if there is one, and the text of the next activity if one
 * started. Finally it stops the server.
 */
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.startup.StartupActivity;
import chatserver.ChatServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the program: the chat server stand-in on its default port, then the launcher under
 * Robolectric, printing each screen it reaches and the text it shows.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        ChatServer server = ChatServer.start(ChatServer.DEFAULT_PORT);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = Robolectric.buildActivity(StartupActivity.class).setup().get();
        show(screen);
        Intent next = null;
        // At most 100 rounds: each one sleeps 20 ms of real time so work on other threads can
        // progress, then idles the main looper 100 ms forward. The wait therefore ends within
        // about 2 s real and 10 s simulated time.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(screen).getNextStartedActivity();
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // The next activity is built with the Intent that started it, so it receives that Intent's
        // extras.
        if (next != null) show(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get());
        server.stop();
    }

    private static void show(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.findViewById(android.R.id.content), text);
        System.out.println("screen " + activity.getClass().getName() + ":" + text);
    }

    private static void collect(View view, StringBuilder text) {
        // This depth-first walk keeps only TextViews whose whole parent chain is visible; buttons
        // and edit fields count too, since they are TextViews.
        if (view instanceof TextView && view.isShown()) text.append(" [").append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
    }
}
