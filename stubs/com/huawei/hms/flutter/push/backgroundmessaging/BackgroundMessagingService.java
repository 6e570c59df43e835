// Stand-in for the Huawei push Flutter plugin's background service (outside code, no push
// service here): keeps the engine's messenger that background messages would be delivered through.
package com.huawei.hms.flutter.push.backgroundmessaging;

import io.flutter.plugin.common.BinaryMessenger;

public class BackgroundMessagingService {
    static BinaryMessenger mainMessenger;

    public static void setMainMessenger(BinaryMessenger messenger) {
        mainMessenger = messenger;
    }
}
