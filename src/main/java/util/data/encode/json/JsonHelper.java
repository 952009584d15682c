/*
 * Serializes any object to a JSON string with a fresh Gson.
 */
package util.data.encode.json;

import com.google.gson.Gson;

public class JsonHelper {
    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }
}
