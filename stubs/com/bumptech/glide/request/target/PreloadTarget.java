// Stand-in for Glide: a target that only warms the cache.
package com.bumptech.glide.request.target;

import com.bumptech.glide.RequestManager;

public class PreloadTarget<Z> extends Target<Z> {
    public static <Z> PreloadTarget<Z> obtain(RequestManager requestManager, int width, int height) {
        return new PreloadTarget<>();
    }
}
