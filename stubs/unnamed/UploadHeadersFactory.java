// Stand-in for the chat SDK's UploadHeadersFactory (the rest of the maker's library): a provider that makes
// UploadHeaders (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class UploadHeadersFactory implements Provider<UploadHeaders> {
    private final Object[] given;

    private UploadHeadersFactory(Object[] given) {
        this.given = given;
    }

    public static UploadHeadersFactory create(Object... given) {
        return new UploadHeadersFactory(given);
    }

    @Override
    public UploadHeaders get() {
        return new UploadHeaders();
    }
}
