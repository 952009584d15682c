/*
 * Checks that the NotificationHelper singleton posts each notification under the next id from 0
 * upward, fills in title, text, the launcher icon and auto-cancel, and that reset cancels them all
 * and sets the counter back to 0.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import jwuu.fqchqm.weak.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    @Test
    public void postsNotificationsUnderNextIdsAndResets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowNotificationManager manager = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        NotificationHelper helper = NotificationHelper.getInstance();
        // The helper is a shared singleton whose id counter persists, so it is reset first to make
        // the ids start at 0.
        helper.reset();
        helper.showNotification(activity, "新消息", "你好", "http://localhost/chat");
        // The second notification has a null URL and is still posted, under id 1.
        helper.showNotification(activity, "群通知", "欢迎", null);

        Notification second = manager.getNotification(1);
        assertNotNull(second);
        assertEquals("群通知", second.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("欢迎", second.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.ic_launcher, second.getSmallIcon().getResId());
        assertTrue((second.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals("新消息", manager.getNotification(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // reset must empty the notification manager and zero notificationId.
        helper.reset();
        assertEquals(0, manager.size());
        assertEquals(0, helper.notificationId);
    }
}
