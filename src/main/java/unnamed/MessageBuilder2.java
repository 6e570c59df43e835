/*
 * Builder for ItemListMessage that starts from the message's default instance and replaces list
 * items by index, returning itself so calls chain.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0;

public final class MessageBuilder2 extends v0 implements ItemListMessageOrBuilder {
    private MessageBuilder2() {
        super(ItemListMessage.DEFAULT_INSTANCE);
    }

    MessageBuilder2(BuilderAccess access) {
        super(ItemListMessage.DEFAULT_INSTANCE);
    }

    public final MessageBuilder2 setItem(int index, ListItem item) {
        p();
        ItemListMessage.access$6000((ItemListMessage) this.b_4, index, item);
        return this;
    }
}
