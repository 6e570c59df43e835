// Stand-in for the chat SDK's ErrorMessageMapperFactory (the rest of the maker's library): a provider that makes
// ErrorMessageMapper (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class ErrorMessageMapperFactory implements Provider<ErrorMessageMapper> {
    private final Object[] given;

    private ErrorMessageMapperFactory(Object[] given) {
        this.given = given;
    }

    public static ErrorMessageMapperFactory create(Object... given) {
        return new ErrorMessageMapperFactory(given);
    }

    @Override
    public ErrorMessageMapper get() {
        return new ErrorMessageMapper();
    }
}
