// Stand-in for the chat SDK's SyncStatusFactory (the rest of the maker's library): makes SyncStatus from what it is given.
package unnamed;

public final class SyncStatusFactory {
    private SyncStatusFactory() {
    }

    public static com.yandex.messaging.internal.authorized.SyncStatus create(Object... given) {
        return new com.yandex.messaging.internal.authorized.SyncStatus() {
        };
    }
}
