// Stand-in for the chat SDK's GetChatInfoWithErrorUseCaseFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class GetChatInfoWithErrorUseCaseFactory implements Provider<Object> {
    private final Object[] given;

    private GetChatInfoWithErrorUseCaseFactory(Object[] given) {
        this.given = given;
    }

    public static GetChatInfoWithErrorUseCaseFactory create(Object... given) {
        return new GetChatInfoWithErrorUseCaseFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
