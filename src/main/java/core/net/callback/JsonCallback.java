package core.net.callback;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;

/**
 * Parses the reply's JSON into the request's response type. b is called on failure, c on success
 * and d at the end.
 */
public abstract class JsonCallback<T> extends h.q.a.d.a<T> {
    private Type type;

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public T convert(HttpURLConnection connection, h.q.a.k.c.d_2<T> request) throws Exception {
        T body = new Gson().fromJson(readString(connection), type);
        if (body == null) {
            throw new IllegalStateException("empty reply");
        }
        return body;
    }
}
