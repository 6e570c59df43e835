// Stand-in for the chat SDK's ImageCachePathFactory (the rest of the maker's library): a provider of the
// images' cache folder, inside the cache folder of the context that its provider gives.
package unnamed;

import android.content.Context;
import java.io.File;
import dagger.internal.Provider;

public final class ImageCachePathFactory implements Provider<String> {
    private final Object[] given;

    private ImageCachePathFactory(Object[] given) {
        this.given = given;
    }

    public static ImageCachePathFactory create(Object... given) {
        return new ImageCachePathFactory(given);
    }

    @Override
    public String get() {
        return new File(((Context) ((Provider<?>) given[0]).get()).getCacheDir(), "images").getPath();
    }
}
