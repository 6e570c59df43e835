// Stand-in for the chat SDK's CallPermissionHelperFactory (the rest of the maker's library): a provider that makes
// CallPermissionHelper from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class CallPermissionHelperFactory implements Provider<unnamed.CallPermissionHelper> {
    private final Object[] given;

    private CallPermissionHelperFactory(Object[] given) {
        this.given = given;
    }

    public static CallPermissionHelperFactory create(Object... given) {
        return new CallPermissionHelperFactory(given);
    }

    @Override
    public unnamed.CallPermissionHelper get() {
        return new unnamed.CallPermissionHelper(given);
    }
}
