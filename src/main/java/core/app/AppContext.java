package core.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The application: holds the app's event bus and starts the utility library.
 */
public class AppContext extends Application {
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }
}
