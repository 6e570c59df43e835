// Stand-in for the local-notifications Flutter plugin's background service (outside code):
// n(executor) keeps the engine's Dart executor that notification actions would be delivered through.
package com.dexterous.flutterlocalnotifications;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterLocalNotificationsBackgroundService {
    static DartExecutor mainExecutor;

    public static void n(DartExecutor executor) {
        mainExecutor = executor;
    }
}
