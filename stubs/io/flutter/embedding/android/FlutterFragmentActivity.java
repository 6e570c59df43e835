// Stand-in for the Flutter embedding: an activity that shows a cached engine. On create it takes
// the engine cached under getEngineCacheKey(), lets the subclass configure it and attaches it, so
// that ActivityAware plugins get this activity; results and permission answers go to the
// plugins' listeners. Nothing is drawn.
package io.flutter.embedding.android;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragmentActivity extends FragmentActivity {
    private FlutterEngine engine;

    public String getEngineCacheKey() {
        return null;
    }

    public void configureEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return engine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getEngineCacheKey();
        engine = FlutterEngineCache.getInstance().get(key);
        if (engine == null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist: " + key);
        }
        configureEngine(engine);
        engine.attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (engine != null) {
            engine.detachFromActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        engine.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        engine.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
