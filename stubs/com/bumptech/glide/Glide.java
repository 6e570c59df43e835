// Stand-in for Glide (an AAR, not on Maven Central): hands out the request manager of a context.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {}

    public static RequestManager with(Context context) { return new RequestManager(context); }
}
