// Stand-in for the chat SDK's IntentLauncherFactory (the rest of the maker's library): a provider that makes
// IntentLauncher from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class IntentLauncherFactory implements Provider<IntentLauncher> {
    private final Object[] given;

    private IntentLauncherFactory(Object[] given) {
        this.given = given;
    }

    public static IntentLauncherFactory create(Object... given) {
        return new IntentLauncherFactory(given);
    }

    @Override
    public IntentLauncher get() {
        return new IntentLauncher(given);
    }
}
