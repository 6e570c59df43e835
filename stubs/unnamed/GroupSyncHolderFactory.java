// Stand-in for the chat SDK's GroupSyncHolderFactory (the rest of the maker's library): a provider that makes GroupSyncHolder from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class GroupSyncHolderFactory implements Provider<com.yandex.messaging.internal.authorized.sync.GroupSyncHolder> {
    private final Object[] given;

    private GroupSyncHolderFactory(Object[] given) {
        this.given = given;
    }

    public static GroupSyncHolderFactory create(Object... given) {
        return new GroupSyncHolderFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.sync.GroupSyncHolder get() {
        return new com.yandex.messaging.internal.authorized.sync.GroupSyncHolder(given);
    }
}
