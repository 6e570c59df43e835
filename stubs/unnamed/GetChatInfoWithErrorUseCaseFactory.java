// Stand-in for the chat SDK's GetChatInfoWithErrorUseCaseFactory (the rest of the maker's library): a provider that makes
// what it is given from the providers it is given, which it keeps as they are.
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
