// Stand-in for the Flutter embedding: a named stream of events. Dart sends "listen" and "cancel"
// as method calls; each event goes back to Dart as a success or error envelope, and the end of
// the stream as an empty message.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Unlike Flutter's EventChannel, this stub logs nothing when onListen or onCancel throws: the
 * failure is only answered as an error envelope, or silently dropped when a new listen replaces
 * the old stream.
 */
public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final MethodCodec codec;

    public EventChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE);
    }

    public EventChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, null);
            return;
        }
        AtomicReference<EventSink> activeSink = new AtomicReference<>();
        messenger.setMessageHandler(name, (message, reply) -> {
            MethodCall call = codec.decodeMethodCall(message);
            if (call.method.equals("listen")) {
                EventSink sink = new EventSink() {
                    // A plain boolean, where Flutter's sink keeps an AtomicBoolean, so nothing
                    // makes the end of the stream visible across threads.
                    private boolean ended;

                    private void emit(ByteBuffer envelope) {
                        if (!ended && activeSink.get() == this) {
                            messenger.send(name, envelope);
                        }
                    }

                    @Override
                    public void success(Object event) {
                        emit(codec.encodeSuccessEnvelope(event));
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        emit(codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
                    }

                    @Override
                    public void endOfStream() {
                        emit(null);
                        ended = true;
                    }
                };
                if (activeSink.getAndSet(null) != null) {
                    try {
                        handler.onCancel(null);
                    } catch (RuntimeException ignored) {
                        // the previous listener is gone either way
                    }
                }
                try {
                    activeSink.set(sink);
                    handler.onListen(call.arguments, sink);
                    reply.reply(codec.encodeSuccessEnvelope(null));
                } catch (RuntimeException e) {
                    activeSink.set(null);
                    reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
                }
            } else if (call.method.equals("cancel")) {
                if (activeSink.getAndSet(null) != null) {
                    try {
                        handler.onCancel(call.arguments);
                        reply.reply(codec.encodeSuccessEnvelope(null));
                    } catch (RuntimeException e) {
                        reply.reply(codec.encodeErrorEnvelope("error", e.getMessage(), null));
                    }
                } else {
                    reply.reply(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
                }
            } else {
                reply.reply(null);
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
