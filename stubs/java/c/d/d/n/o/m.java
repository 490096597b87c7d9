// Stand-in for the realtime database client (not served): reads the node from the local server in stubs/.
package c.d.d.n.o;

import android.os.Handler;
import android.os.Looper;

import c.d.d.n.c_2;
import c.d.d.n.d_2;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A repo: reads nodes from the local server on its own background thread. */
public class m {
    public final n a;
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "database-repo");
        t.setDaemon(true);
        return t;
    });

    public m(n repoInfo) {
        a = repoInfo;
    }

    /** Runs the task on the repo thread. */
    public void l(Runnable task) {
        thread.execute(task);
    }

    /** GETs <base>/<path>.json and delivers the snapshot, or the error, on the main looper. */
    public void a(k path, c.d.d.n.k listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(a.a + path + ".json").openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(3000);
            try {
                if (c.getResponseCode() != 200) {
                    throw new IllegalStateException("HTTP " + c.getResponseCode());
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = c.getInputStream()) {
                    byte[] buf = new byte[8192];
                    for (int len; (len = in.read(buf)) > 0; ) out.write(buf, 0, len);
                }
                Object value = new Gson().fromJson(out.toString(StandardCharsets.UTF_8.name()), Object.class);
                String key = path.isEmpty() ? null : path.a.get(path.a.size() - 1);
                c_2 snapshot = new c_2(key, value);
                main.post(() -> listener.b(snapshot));
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            d_2 error = new d_2(String.valueOf(e));
            main.post(() -> listener.a(error));
        }
    }
}
