// Stand-in for the minified HTTP client library (OkGo 3.x roles): the request the client hands out.
package h.q.a.k;

public class a<T> extends h.q.a.k.c.d_2<T> {
    public a(String url, String method) {
        super(url, method);
    }
}
