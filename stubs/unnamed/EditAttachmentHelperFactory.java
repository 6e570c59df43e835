// Stand-in for the chat SDK's EditAttachmentHelperFactory (the rest of the maker's library): a provider that makes
// EditAttachmentHelper from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class EditAttachmentHelperFactory implements Provider<unnamed.EditAttachmentHelper> {
    private final Object[] given;

    private EditAttachmentHelperFactory(Object[] given) {
        this.given = given;
    }

    public static EditAttachmentHelperFactory create(Object... given) {
        return new EditAttachmentHelperFactory(given);
    }

    @Override
    public unnamed.EditAttachmentHelper get() {
        return new unnamed.EditAttachmentHelper(given);
    }
}
