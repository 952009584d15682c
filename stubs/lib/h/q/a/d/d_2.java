// Stand-in for the minified HTTP client library (OkGo 3.x roles): a callback that saves the body to
// a file in the download folder, reporting progress through f.
package h.q.a.d;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public abstract class d_2 extends a<File> {
    private final String fileName;

    public d_2(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public File convert(HttpURLConnection connection, h.q.a.k.c.d_2<File> request) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "download");
        folder.mkdirs();
        File file = new File(folder, fileName);
        long total = connection.getContentLengthLong();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1 && !request.isCanceled(); ) {
                out.write(buffer, 0, n);
                done += n;
                final h.q.a.j.c progress = new h.q.a.j.c();
                progress.g = total;
                progress.h = done;
                h.q.a.a.runOnMain(() -> {
                    if (!request.isCanceled()) f(progress);
                });
            }
        }
        return file;
    }
}
