// Stand-in for the minified HTTP client library (OkGo 3.x roles): the callback base. convert reads
// the response on the worker thread; b (error), c (success) and d (finish) run on the main looper.
package h.q.a.d;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public abstract class a<T> {
    public abstract T convert(HttpURLConnection connection, h.q.a.k.c.d_2<T> request) throws Exception;

    public void b(h.q.a.j.d_2<T> response) {
    }

    public abstract void c(h.q.a.j.d_2<T> response);

    public void d() {
    }

    /** Download progress, on the main looper. */
    public void f(h.q.a.j.c progress) {
    }

    public static String readString(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
