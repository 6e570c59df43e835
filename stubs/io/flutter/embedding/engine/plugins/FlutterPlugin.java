// Stand-in for the Flutter embedding: a plugin that the engine attaches and detaches.
package io.flutter.embedding.engine.plugins;

import android.content.Context;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformViewRegistry;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    class FlutterPluginBinding {
        private final Context applicationContext;
        private final FlutterEngine flutterEngine;
        private final BinaryMessenger binaryMessenger;
        private final PlatformViewRegistry platformViewRegistry = new PlatformViewRegistry();
        private final FlutterAssets flutterAssets = path -> "flutter_assets/" + path;

        public FlutterPluginBinding(Context applicationContext, FlutterEngine flutterEngine,
                BinaryMessenger binaryMessenger) {
            this.applicationContext = applicationContext;
            this.flutterEngine = flutterEngine;
            this.binaryMessenger = binaryMessenger;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        @Deprecated
        public FlutterEngine getFlutterEngine() {
            return flutterEngine;
        }

        public BinaryMessenger getBinaryMessenger() {
            return binaryMessenger;
        }

        public PlatformViewRegistry getPlatformViewRegistry() {
            return platformViewRegistry;
        }

        public io.flutter.view.TextureRegistry getTextureRegistry() {
            return flutterEngine.getRenderer();
        }

        public FlutterAssets getFlutterAssets() {
            return flutterAssets;
        }
    }

    /** Maps a Flutter asset name to its path in the app's assets. */
    interface FlutterAssets {
        /**
         * Only the one-argument lookup exists here; the embedding's FlutterAssets also resolves
         * names by package and by subpath.
         */
        String getAssetFilePathByName(String assetFileName);
    }
}
