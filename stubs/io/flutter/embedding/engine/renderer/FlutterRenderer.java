// Stand-in for the Flutter embedding: the renderer that draws Flutter's frames into a surface (nothing is
// drawn), as the texture registry: each texture gets the next id and its own SurfaceTexture.
package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import io.flutter.view.TextureRegistry;
import java.util.LinkedHashMap;
import java.util.Map;

public class FlutterRenderer implements TextureRegistry {
    private long nextId;
    private final Map<Long, SurfaceTextureEntry> textures = new LinkedHashMap<>();

    @Override
    public SurfaceTextureEntry createSurfaceTexture() {
        final long id = nextId++;
        final SurfaceTexture texture = new SurfaceTexture((int) id);
        SurfaceTextureEntry entry = new SurfaceTextureEntry() {
            @Override
            public long id() { return id; }

            @Override
            public SurfaceTexture surfaceTexture() { return texture; }

            @Override
            public void release() {
                textures.remove(id);
                texture.release();
            }
        };
        textures.put(id, entry);
        return entry;
    }

    /** The ids of the textures not yet released. */
    public java.util.Set<Long> textureIds() { return textures.keySet(); }
}
