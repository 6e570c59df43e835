// Stand-in for the chat SDK's ContactsReaderFactory (the rest of the maker's library): a provider that makes
// ContactsReader (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ContactsReaderFactory implements Provider<ContactsReader> {
    private final Object[] given;

    private ContactsReaderFactory(Object[] given) {
        this.given = given;
    }

    public static ContactsReaderFactory create(Object... given) {
        return new ContactsReaderFactory(given);
    }

    @Override
    public ContactsReader get() {
        return new ContactsReader();
    }
}
