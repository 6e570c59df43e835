// Stand-in for Glide: one load. The model's URL (http, https or file) is fetched on a background
// thread; a bitmap is decoded from it, or for a download the bytes go to a file in the cache
// folder. The listener then hears of it on the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    private final RequestManager manager;
    private final Class<T> type;
    private Object model;
    private RequestListener<T> listener;

    RequestBuilder(RequestManager manager, Class<T> type) {
        this.manager = manager;
        this.type = type;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<T> listener(RequestListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public Target<T> preload() { return into(new Target<>()); }

    public <Y extends Target<T>> Y into(Y target) {
        final Object requested = model;
        // This stub caches nothing, so every call fetches the URL again, where Glide checks its
        // memory and disk caches first.
        EXECUTOR.execute(() -> {
            T result = null;
            GlideException error = null;
            try {
                byte[] bytes = read(String.valueOf(requested));
                result = type == File.class ? type.cast(save(bytes)) : type.cast(decode(bytes));
            } catch (IOException | RuntimeException e) {
                error = new GlideException("load failed: " + requested, e);
            }
            final T resource = result;
            final GlideException failure = error;
            new Handler(Looper.getMainLooper()).post(() -> deliver(target, requested, resource, failure));
        });
        return target;
    }

    private void deliver(Target<T> target, Object requested, T resource, GlideException failure) {
        if (target.isCancelled()) {
            return;
        }
        if (resource != null) {
            if (listener != null) {
                // The listener's boolean return is ignored, so the target always gets the
                // resource, unlike Glide, where true from onResourceReady keeps it from the
                // target; the source is always REMOTE and first-resource always true.
                listener.onResourceReady(resource, requested, target, DataSource.REMOTE, true);
            }
            target.onResourceReady(resource);
        } else if (listener != null) {
            listener.onLoadFailed(failure, requested, target, true);
        }
    }

    private static byte[] read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static Bitmap decode(byte[] bytes) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        return bitmap;
    }

    private File save(byte[] bytes) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            StringBuilder name = new StringBuilder();
            for (byte b : digest.digest(String.valueOf(model).getBytes())) {
                name.append(String.format("%02x", b));
            }
            File file = new File(manager.context.getCacheDir(), "glide-" + name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return file;
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}
