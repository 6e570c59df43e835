// Stand-in for Glide: starts loads of images (as bitmaps) and downloads (as files).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import com.bumptech.glide.request.target.Target;
import java.io.File;

public class RequestManager {
    final Context context;

    RequestManager(Context context) { this.context = context; }

    public RequestBuilder<Bitmap> asBitmap() { return new RequestBuilder<>(this, Bitmap.class); }

    public RequestBuilder<File> download(Object model) { return new RequestBuilder<>(this, File.class).load(model); }

    public void clear(Target<?> target) {
        if (target != null) {
            target.cancel();
        }
    }
}
