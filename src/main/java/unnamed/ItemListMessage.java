/*
 * A protobuf-lite message holding a list of items; its builder is MessageBuilder2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0;
import java.util.ArrayList;
import java.util.List;

public final class ItemListMessage implements ItemListMessageOrBuilder, v0.Message {
    static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage(new ArrayList<>());
    private final List<ListItem> items;

    private ItemListMessage(List<ListItem> items) {
        this.items = items;
    }

    @Override
    public Object newMutableCopy() {
        return new ItemListMessage(new ArrayList<>(items));
    }

    /** Replaces the item at index, as the builder's setItem does; the index must exist. */
    static void access$6000(ItemListMessage message, int index, ListItem item) {
        message.items.set(index, item);
    }
}
