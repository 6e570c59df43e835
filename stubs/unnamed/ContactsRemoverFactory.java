// Stand-in for the chat SDK's ContactsRemoverFactory (the rest of the maker's library): a provider that makes ContactsRemover from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class ContactsRemoverFactory implements Provider<com.yandex.messaging.contacts.sync.ContactsRemover> {
    private final Object[] given;

    private ContactsRemoverFactory(Object[] given) {
        this.given = given;
    }

    public static ContactsRemoverFactory create(Object... given) {
        return new ContactsRemoverFactory(given);
    }

    @Override
    public com.yandex.messaging.contacts.sync.ContactsRemover get() {
        return new com.yandex.messaging.contacts.sync.ContactsRemover(given);
    }
}
