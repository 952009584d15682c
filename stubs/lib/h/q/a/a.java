// Stand-in for the minified HTTP client library (its roles match OkGo 3.x; no build of it is
// served). Real HTTP over HttpURLConnection on worker threads, callbacks on the main looper.
package h.q.a;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The client: makes requests and cancels them by tag. */
public class a {
    static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "http");
        thread.setDaemon(true);
        return thread;
    });
    static final List<h.q.a.k.c.d_2<?>> RUNNING = new CopyOnWriteArrayList<>();

    /** A GET request for the URL. */
    public static <T> h.q.a.k.a<T> b(String url) {
        return new h.q.a.k.a<>(url, "GET");
    }

    public static <T> h.q.a.k.a<T> post(String url) {
        return new h.q.a.k.a<>(url, "POST");
    }

    /** Cancels the running requests tagged with tag: none of their callbacks is called after this. */
    public static void cancelTag(Object tag) {
        for (h.q.a.k.c.d_2<?> request : RUNNING) {
            if (tag != null && tag.equals(request.getTag())) request.cancel();
        }
    }

    public static void done(h.q.a.k.c.d_2<?> request) {
        RUNNING.remove(request);
    }

    public static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs the work on a worker; the request counts as running until done(request) on the main looper. */
    public static void execute(h.q.a.k.c.d_2<?> request, Runnable work) {
        RUNNING.add(request);
        WORKERS.execute(work);
    }
}
