// Stand-in for the Yandex runtime (image): an image with an id, from an asset, a file or a
// subclass.
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;

public abstract class ImageProvider {
    private final boolean cacheable;

    public ImageProvider() {
        this(true);
    }

    public ImageProvider(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public abstract String getId();

    public abstract Bitmap getImage();

    public static ImageProvider fromAsset(Context context, String assetName, boolean cacheable) {
        return new ImageProvider(cacheable) {
            @Override
            public String getId() {
                return "asset:" + assetName;
            }

            @Override
            public Bitmap getImage() {
                try (InputStream in = context.getAssets().open(assetName)) {
                    return BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    return null;
                }
            }
        };
    }

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider(true) {
            @Override
            public String getId() {
                return "bitmap:" + System.identityHashCode(bitmap);
            }

            @Override
            public Bitmap getImage() {
                return bitmap;
            }
        };
    }

    public static ImageProvider fromResource(Context context, int resourceId) {
        return new ImageProvider(true) {
            @Override
            public String getId() {
                return "resource:" + resourceId;
            }

            @Override
            public Bitmap getImage() {
                return BitmapFactory.decodeResource(context.getResources(), resourceId);
            }
        };
    }

    public static ImageProvider fromFile(String path) {
        return new ImageProvider(true) {
            @Override
            public String getId() {
                return "file:" + path;
            }

            @Override
            public Bitmap getImage() {
                return BitmapFactory.decodeFile(path);
            }
        };
    }
}
