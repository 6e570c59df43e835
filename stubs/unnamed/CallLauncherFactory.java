// Stand-in for the chat SDK's CallLauncherFactory (the rest of the maker's library): a provider that makes
// CallLauncher from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class CallLauncherFactory implements Provider<unnamed.CallLauncher> {
    private final Object[] given;

    private CallLauncherFactory(Object[] given) {
        this.given = given;
    }

    public static CallLauncherFactory create(Object... given) {
        return new CallLauncherFactory(given);
    }

    @Override
    public unnamed.CallLauncher get() {
        return new unnamed.CallLauncher(given);
    }
}
