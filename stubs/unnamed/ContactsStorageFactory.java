// Stand-in for the chat SDK's ContactsStorageFactory (the rest of the maker's library): a provider that makes ContactsStorage (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.internal.storage.contacts.ContactsStorage;
import dagger.internal.Provider;

public final class ContactsStorageFactory implements Provider<ContactsStorage> {
    private final Object[] given;

    private ContactsStorageFactory(Object[] given) {
        this.given = given;
    }

    public static ContactsStorageFactory create(Object... given) {
        return new ContactsStorageFactory(given);
    }

    @Override
    public ContactsStorage get() {
        return new ContactsStorage();
    }
}
