/*
 * Posts simple app notifications through one shared helper, giving each a fresh id so they stack,
 * and can cancel them all and restart numbering.
 */
package app.update;

import android.app.Activity;
import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.Utils;

import jwuu.fqchqm.weak.R;

public class NotificationHelper {

    public int notificationId = 0;

    public static NotificationHelper getInstance() {
        return Holder.get();
    }

    /**
     * The shared instance is created when Holder is first used, by Java's class initialisation
     * rule.
     */
    public static class Holder {
        public static NotificationHelper INSTANCE = new NotificationHelper();

        public static NotificationHelper get() {
            return INSTANCE;
        }
    }

    public void reset() {
        NotificationUtils.cancelAll();
        notificationId = 0;
    }

    public void showNotification(final Activity activity, final CharSequence title, final CharSequence content,String url) {
        // Post-increment uses the current id and then advances it, e.g. ids 0, 1, 2 for three
        // calls after a reset.
        NotificationUtils.notify(notificationId++, new Utils.Consumer<NotificationCompat.Builder>() {
            @Override
            public void accept(NotificationCompat.Builder builder) {
                builder.setSmallIcon(R.mipmap.ic_launcher);
                builder.setContentTitle(title);
                builder.setContentText(content);
                // Tapping reopens the calling activity with its current intent; for the same
                // activity intent and request code 0, FLAG_UPDATE_CURRENT updates one pending
                // intent rather than creating more.
                builder.setContentIntent(PendingIntent.getActivity(activity, 0, activity.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
                builder.setAutoCancel(true);
            }
        });
    }
}
