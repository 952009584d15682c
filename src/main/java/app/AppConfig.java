package app;

import java.util.Map;

/**
 * The app's settings.
 */
public class AppConfig {
    /** The chat server used until the gateway list names another: this machine. */
    public static String gateway = "http://localhost:18080";
    /** Start-up registers a new user when nobody is signed in. */
    public static boolean autoRegister = false;
    /** The configuration the server gave at start-up. */
    public static Map<String, Object> serverConfig;
}
