// Stand-in for the chat SDK's UserActionsDelegateFactory (the rest of the maker's library): a provider that makes
// UserActionsDelegate from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class UserActionsDelegateFactory implements Provider<UserActionsDelegate> {
    private final Object[] given;

    private UserActionsDelegateFactory(Object[] given) {
        this.given = given;
    }

    public static UserActionsDelegateFactory create(Object... given) {
        return new UserActionsDelegateFactory(given);
    }

    @Override
    public UserActionsDelegate get() {
        return new UserActionsDelegate(given);
    }
}
