// Stand-in for the Flutter embedding: the engine's Dart side. Messages sent here from Android go
// to the handlers set on getDartSide(), the messenger that plays Dart (the start's driver and
// the tests use it); messages sent from there go to the handlers that plugins set here. A handler
// that throws any Exception (a checked one too, which Kotlin code may throw) is logged and its
// message answered with null, as the engine's messenger does.
package io.flutter.embedding.engine.dart;

import android.util.Log;
import io.flutter.plugin.common.BinaryMessenger;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {
    private final Endpoint platform = new Endpoint();
    private final Endpoint dart = new Endpoint();
    private DartEntrypoint entrypoint;

    public DartExecutor() {
        platform.peer = dart;
        dart.peer = platform;
    }

    public BinaryMessenger getBinaryMessenger() {
        return platform;
    }

    /** The other end of every channel: what the Dart code of the app would hold. */
    public BinaryMessenger getDartSide() {
        return dart;
    }

    public void executeDartEntrypoint(DartEntrypoint dartEntrypoint) {
        if (entrypoint == null) {
            entrypoint = dartEntrypoint;
        }
    }

    /** The entrypoint that runs, or null before one is started (the start's driver prints it). */
    public DartEntrypoint getDartEntrypoint() {
        return entrypoint;
    }

    public boolean isExecutingDart() {
        return entrypoint != null;
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        platform.send(channel, message);
    }

    @Override
    public void send(String channel, ByteBuffer message, BinaryReply callback) {
        platform.send(channel, message, callback);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        platform.setMessageHandler(channel, handler);
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("flutter_assets", "main");
        }
    }

    private static final class Endpoint implements BinaryMessenger {
        private final Map<String, BinaryMessageHandler> handlers = new ConcurrentHashMap<>();
        private Endpoint peer;

        @Override
        public void send(String channel, ByteBuffer message) {
            send(channel, message, null);
        }

        @Override
        public void send(String channel, ByteBuffer message, BinaryReply callback) {
            BinaryMessageHandler handler = peer.handlers.get(channel);
            if (handler == null) {
                if (callback != null) {
                    callback.reply(null);
                }
                return;
            }
            boolean[] replied = {false};
            BinaryReply reply = answer -> {
                if (replied[0]) {
                    throw new IllegalStateException("Reply already submitted");
                }
                replied[0] = true;
                if (callback != null) {
                    callback.reply(copy(answer));
                }
            };
            try {
                handler.onMessage(copy(message), reply);
            } catch (Exception e) {
                Log.e("DartMessenger", "Uncaught exception in binary message listener", e);
                if (!replied[0]) {
                    reply.reply(null);
                }
            }
        }

        @Override
        public void setMessageHandler(String channel, BinaryMessageHandler handler) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }

        private static ByteBuffer copy(ByteBuffer buffer) {
            if (buffer == null) {
                return null;
            }
            ByteBuffer source = buffer.duplicate();
            source.rewind();
            ByteBuffer copy = ByteBuffer.allocateDirect(source.remaining());
            copy.put(source);
            copy.rewind();
            return copy;
        }
    }
}
