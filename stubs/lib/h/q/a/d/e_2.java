// Stand-in for the minified HTTP client library (OkGo 3.x roles): a callback that takes the body as
// text.
package h.q.a.d;

import java.net.HttpURLConnection;

public abstract class e_2 extends a<String> {
    @Override
    public String convert(HttpURLConnection connection, h.q.a.k.c.d_2<String> request) throws Exception {
        return readString(connection);
    }
}
