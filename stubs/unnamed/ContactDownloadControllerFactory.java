// Stand-in for the chat SDK's ContactDownloadControllerFactory (the rest of the maker's library): a provider that makes ContactDownloadController from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class ContactDownloadControllerFactory implements Provider<com.yandex.messaging.contacts.sync.download.ContactDownloadController> {
    private final Object[] given;

    private ContactDownloadControllerFactory(Object[] given) {
        this.given = given;
    }

    public static ContactDownloadControllerFactory create(Object... given) {
        return new ContactDownloadControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.contacts.sync.download.ContactDownloadController get() {
        return new com.yandex.messaging.contacts.sync.download.ContactDownloadController(given);
    }
}
