package app.update;

/**
 * The app's nick formatter.
 */
public class StringUtils {
    /** The nick as shown: trimmed, and empty for none. */
    public static String formatNick(String nick) {
        return nick == null ? "" : nick.trim();
    }
}
