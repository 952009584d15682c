/*
 * String.format, but always with the device's current default locale.
 */
package app.base.common.util;

import java.util.Locale;

public class StringUtil {
    public static String format(String format, Object... args) {
        return String.format(Locale.getDefault(), format, args);
    }
}
