/*
 * Encodes ImageEvent objects through a singleton ObjectValueEncoder, with one descriptor per event
 * field built once in the static block.
 */
package unnamed;

import java.io.IOException;

final class EventEncoder implements ObjectValueEncoder {
    /**
     * This is the only instance, since the constructor is private, and the static descriptors are
     * shared by every caller.
     */
    static final EventEncoder INSTANCE = new EventEncoder();
    private static final EncoderField errorCodeDescriptor;
    private static final EncoderField imageInfoDescriptor;
    private static final EncoderField isColdCallDescriptor;
    private static final EncoderField optionsDescriptor;

    static {
        // Each descriptor pairs a field name with a protobuf tag: errorCode 1, imageInfo 2,
        // isColdCall 3, options 4. The tags identify fields in the encoded form, so renumbering
        // one makes data encoded with the old number land in the wrong field or be skipped.
        EncoderField.Builder errorCodeBuilder = EncoderField.builder("errorCode");
        ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
        errorCodeTag.tag(1);
        errorCodeDescriptor = errorCodeBuilder.withProperty(errorCodeTag.build()).build();
        EncoderField.Builder imageInfoBuilder = EncoderField.builder("imageInfo");
        ProtoTagBuilder imageInfoTag = new ProtoTagBuilder();
        imageInfoTag.tag(2);
        imageInfoDescriptor = imageInfoBuilder.withProperty(imageInfoTag.build()).build();
        EncoderField.Builder isColdCallBuilder = EncoderField.builder("isColdCall");
        ProtoTagBuilder isColdCallTag = new ProtoTagBuilder();
        isColdCallTag.tag(3);
        isColdCallDescriptor = isColdCallBuilder.withProperty(isColdCallTag.build()).build();
        EncoderField.Builder optionsBuilder = EncoderField.builder("options");
        ProtoTagBuilder optionsTag = new ProtoTagBuilder();
        optionsTag.tag(4);
        optionsDescriptor = optionsBuilder.withProperty(optionsTag.build()).build();
    }

    private EventEncoder() {
    }

    @Override
    public final void encode(Object value, Object encoder) throws IOException {
        // Both casts throw ClassCastException if the value is not an ImageEvent or the encoder is
        // not a ValueEncoderContext.
        ImageEvent event = (ImageEvent) value;
        ValueEncoderContext context = (ValueEncoderContext) encoder;
        throw null;
    }
}
