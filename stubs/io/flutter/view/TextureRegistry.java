// Stand-in for the Flutter embedding: the textures Flutter shows, each backed by a SurfaceTexture.
package io.flutter.view;

import android.graphics.SurfaceTexture;

public interface TextureRegistry {
    SurfaceTextureEntry createSurfaceTexture();

    interface SurfaceTextureEntry {
        long id();

        SurfaceTexture surfaceTexture();

        void release();
    }
}
