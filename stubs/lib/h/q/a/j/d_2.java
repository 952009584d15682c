// Stand-in for the minified HTTP client library (OkGo 3.x roles): a response.
package h.q.a.j;

public class d_2<T> {
    public T body;
    public Throwable exception;

    /** The converted body. */
    public T a() {
        return body;
    }

    /** What made the request fail, or null. */
    public Throwable d() {
        return exception;
    }
}
