package core.net.data;

import android.text.TextUtils;

public class UrlHelper {
    /** A server path against the gateway; a full URL stays as it is, and an empty one gives null. */
    public static String resolve(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return path.startsWith("http://") || path.startsWith("https://") ? path : AppPrefs.getGateway() + path;
    }
}
