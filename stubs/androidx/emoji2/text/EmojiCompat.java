// Stand-in for androidx.emoji2 (served only as an AAR): the emoji font loader. Nothing configures
// it here, so isConfigured() is false until config() is called, and get() then loads at once.
package androidx.emoji2.text;

import java.util.ArrayList;
import java.util.List;

public class EmojiCompat {
    private static EmojiCompat instance;
    private final List<InitCallback> callbacks = new ArrayList<>();

    public static boolean isConfigured() {
        return instance != null;
    }

    public static EmojiCompat config() {
        instance = new EmojiCompat();
        return instance;
    }

    public static EmojiCompat get() {
        if (instance == null) throw new IllegalStateException("EmojiCompat is not initialized.");
        return instance;
    }

    /** 1 is LOAD_STATE_SUCCEEDED. */
    public int getLoadState() {
        return 1;
    }

    public void registerInitCallback(InitCallback callback) {
        callbacks.add(callback);
        callback.onInitialized();
    }

    public void unregisterInitCallback(InitCallback callback) {
        callbacks.remove(callback);
    }

    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
