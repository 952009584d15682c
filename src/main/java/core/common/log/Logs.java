/*
 * Writes error messages to Android's log under the tag "Logs".
 */
package core.common.log;

import android.util.Log;

public class Logs {
    public static void e(String msg) {
        Log.e("Logs", msg);
    }
}
