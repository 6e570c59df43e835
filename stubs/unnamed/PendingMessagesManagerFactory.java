// Stand-in for the chat SDK's PendingMessagesManagerFactory (the rest of the maker's library): a provider that makes
// PendingMessagesManager (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class PendingMessagesManagerFactory implements Provider<com.yandex.messaging.internal.pending.PendingMessagesManager> {
    private final Object[] given;

    private PendingMessagesManagerFactory(Object[] given) {
        this.given = given;
    }

    public static PendingMessagesManagerFactory create(Object... given) {
        return new PendingMessagesManagerFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.pending.PendingMessagesManager get() {
        return new com.yandex.messaging.internal.pending.PendingMessagesManager();
    }
}
