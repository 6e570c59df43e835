// Stand-in for the Firebase messaging Flutter plugin's background service (outside code, no
// push service here): o(executor) keeps the engine's Dart executor that background messages
// would be delivered through.
package io.flutter.plugins.firebase.messaging;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterFirebaseMessagingBackgroundService {
    static DartExecutor mainExecutor;

    public static void o(DartExecutor executor) {
        mainExecutor = executor;
    }
}
