/*
 * Shows short toasts over the utility library's application context, so callers pass no Context;
 * showText only forwards to show.
 */
package core.common.toast;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts over the app's context.
 */
public class Toasts {
    public static void show(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showText(String text) {
        show(text);
    }
}
