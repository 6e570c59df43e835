// Stand-in for the chat SDK's ContactsUploadProviderFactory (the rest of the maker's library): a provider that makes ContactsUploadProvider from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class ContactsUploadProviderFactory implements Provider<com.yandex.messaging.contacts.sync.upload.ContactsUploadProvider> {
    private final Object[] given;

    private ContactsUploadProviderFactory(Object[] given) {
        this.given = given;
    }

    public static ContactsUploadProviderFactory create(Object... given) {
        return new ContactsUploadProviderFactory(given);
    }

    @Override
    public com.yandex.messaging.contacts.sync.upload.ContactsUploadProvider get() {
        return new com.yandex.messaging.contacts.sync.upload.ContactsUploadProvider(given);
    }
}
