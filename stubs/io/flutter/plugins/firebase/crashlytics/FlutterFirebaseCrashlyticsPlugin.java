// Stand-in for the Firebase Crashlytics Flutter plugin (outside code, no crash service here): it
// answers "Crashlytics#recordError" on its channel and keeps each recorded error's arguments.
package io.flutter.plugins.firebase.crashlytics;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;

public class FlutterFirebaseCrashlyticsPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public final List<Object> recordedErrors = new ArrayList<>();
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/firebase_crashlytics");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("Crashlytics#recordError".equals(call.method)) {
            recordedErrors.add(call.arguments);
            result.success(null);
        } else {
            result.notImplemented();
        }
    }
}
