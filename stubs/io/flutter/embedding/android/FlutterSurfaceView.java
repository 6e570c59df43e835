// Stand-in for the Flutter embedding: the surface a FlutterView renders to. Nothing is drawn.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.SurfaceView;

public class FlutterSurfaceView extends SurfaceView {
    public FlutterSurfaceView(Context context, boolean renderTransparently) {
        super(context);
    }
}
