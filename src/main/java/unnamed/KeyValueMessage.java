/*
 * Protobuf lite message with an int version and a bytes keyValue field. Callers cannot change an
 * instance directly: changes go through the Builder, which copies on write and calls the private
 * setters on its own instance. The static block registers the single default instance, which
 * newBuilder, parseFrom and the parser all start from. dynamicMethod answers the runtime's
 * requests for new instances, builders, message info and the parser.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

public final class KeyValueMessage extends GeneratedMessageLite<KeyValueMessage, KeyValueMessage.Builder> implements ProtoMessageOrBuilder {
    /**
     * Wire field numbers. Only 1 and 3 are used by this message, and changing either one breaks
     * parsing of data written with the old number.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final KeyValueMessage DEFAULT_INSTANCE;
    private static volatile Parser<KeyValueMessage> PARSER;
    /**
     * Starts as ByteString.EMPTY, and version starts at 0; these are the values a parsed message
     * keeps when a field is absent.
     */
    private ByteString keyValue_ = ByteString.EMPTY;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<KeyValueMessage, KeyValueMessage.Builder> implements ProtoMessageOrBuilder {
        private Builder() {
            super(KeyValueMessage.DEFAULT_INSTANCE);
        }

        public Builder setKeyValue(ByteString value) {
            // Clones the instance if it may be shared with a message already built, so earlier
            // build() results never change.
            copyOnWrite();
            ((KeyValueMessage) instance).setKeyValue(value);
            return this;
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            ((KeyValueMessage) instance).setVersion(value);
            return this;
        }
    }

    static {
        KeyValueMessage keyValueMessage = new KeyValueMessage();
        DEFAULT_INSTANCE = keyValueMessage;
        GeneratedMessageLite.registerDefaultInstance(KeyValueMessage.class, keyValueMessage);
    }

    private KeyValueMessage() {
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyValueMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    private void setKeyValue(ByteString byteString) {
        // getClass() throws NullPointerException on null, so a null ByteString is rejected before
        // the field changes.
        byteString.getClass();
        this.keyValue_ = byteString;
    }

    private void setVersion(int version) {
        this.version_ = version;
    }

    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    public int getVersion() {
        return this.version_;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyValueMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // The names must match the private fields, because the runtime accesses those
                // fields by name.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile PARSER is read once without the lock and
                // again inside it, so only one parser is created even when threads race.
                Parser<KeyValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Reports the message as always initialized, and the SET case does nothing, since
                // no field here is checked as required.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
