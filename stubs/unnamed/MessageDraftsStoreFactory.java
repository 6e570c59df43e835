// Stand-in for the chat SDK's MessageDraftsStoreFactory (the rest of the maker's library): a provider that makes
// MessageDraftsStore (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class MessageDraftsStoreFactory implements Provider<MessageDraftsStore> {
    private final Object[] given;

    private MessageDraftsStoreFactory(Object[] given) {
        this.given = given;
    }

    public static MessageDraftsStoreFactory create(Object... given) {
        return new MessageDraftsStoreFactory(given);
    }

    @Override
    public MessageDraftsStore get() {
        return new MessageDraftsStore();
    }
}
