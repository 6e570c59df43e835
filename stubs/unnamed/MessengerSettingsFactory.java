// Stand-in for the chat SDK's MessengerSettingsFactory (the rest of the maker's library): a provider that makes
// MessengerSettings (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class MessengerSettingsFactory implements Provider<MessengerSettings> {
    private final Object[] given;

    private MessengerSettingsFactory(Object[] given) {
        this.given = given;
    }

    public static MessengerSettingsFactory create(Object... given) {
        return new MessengerSettingsFactory(given);
    }

    @Override
    public MessengerSettings get() {
        return new MessengerSettings();
    }
}
