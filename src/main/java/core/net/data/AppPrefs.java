/*
 * Reads and writes the token, uid and gateway in the private "app_prefs" SharedPreferences of the
 * application context. Each setter uses apply, so the value is visible at once and reaches disk
 * later. Unset values fall back to null for the token, 0 for the uid and AppConfig.gateway for the
 * gateway.
 */
package core.net.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import app.AppConfig;

/**
 * What the app keeps between runs: the signed-in user and token, and the gateway.
 */
public class AppPrefs {
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return prefs().getString("token", null);
    }

    public static void setToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    /** The signed-in user's uid, or 0. */
    public static int getUid() {
        return prefs().getInt("uid", 0);
    }

    public static void setUid(int uid) {
        prefs().edit().putInt("uid", uid).apply();
    }

    public static String getGateway() {
        // A gateway stored with setGateway replaces the built-in one until it is set again.
        return prefs().getString("gateway", AppConfig.gateway);
    }

    public static void setGateway(String gateway) {
        prefs().edit().putString("gateway", gateway).apply();
    }
}
