// Stand-in for the chat SDK's StorageSnapshot (the rest of the maker's library): the store's
// commit count when it was taken.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class StorageSnapshot {
    public final int version;

    private StorageSnapshot(int version) {
        this.version = version;
    }

    public static StorageSnapshot on(AtomicInteger counter) {
        return new StorageSnapshot(counter.get());
    }
}
