package app.update;

import android.app.Activity;
import android.app.PendingIntent;

import h.b.a.d.b0;
import h.b.a.d.u0;

import jwuu.fqchqm.weak.R;

public class NotificationHelper {

    public int requestCode = 0;

    public static NotificationHelper getInstance() {
        return Holder.get();
    }

    public static class Holder {
        public static NotificationHelper INSTANCE = new NotificationHelper();

        public static NotificationHelper get() {
            return INSTANCE;
        }
    }

    public void reset() {
        b0.a();
        requestCode = 0;
    }

    public void showNotification(final Activity activity, final CharSequence title, final CharSequence content,String url) {
        b0.c(requestCode++, new u0.b<e.h.h.i_2.e_2>() {
            @Override
            public void accept(e.h.h.i_2.e_2 builder) {
                builder.D(R.mipmap.ic_launcher);
                builder.r(title);
                builder.q(content);
                builder.p(PendingIntent.getActivity(activity, 0, activity.getIntent(), PendingIntent.FLAG_UPDATE_CURRENT));
                builder.k(true);
            }
        });
    }
}
