// Stand-in for the minified HTTP client library (OkGo 3.x roles): download progress.
package h.q.a.j;

public class c {
    /** Total bytes, or -1 when the server does not say. */
    public long g;
    /** Bytes so far. */
    public long h;
}
