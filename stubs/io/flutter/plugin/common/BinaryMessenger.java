// Stand-in for the Flutter embedding (a host that can't be had here): the binary message channel
// between Android and Dart.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

public interface BinaryMessenger {
    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Handlers given a task queue run like any other here. */
    default TaskQueue makeBackgroundTaskQueue() {
        return new TaskQueue() {};
    }

    interface TaskQueue {}

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }
}
