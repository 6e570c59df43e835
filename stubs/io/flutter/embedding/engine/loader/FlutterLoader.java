// Stand-in for the Flutter embedding: finds the app's Dart bundle (the assets' flutter_assets).
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
