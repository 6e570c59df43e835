// Stand-in for the chat SDK's SettingsReaderFactory (the rest of the maker's library): a provider that makes
// SettingsReader (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class SettingsReaderFactory implements Provider<SettingsReader> {
    private final Object[] given;

    private SettingsReaderFactory(Object[] given) {
        this.given = given;
    }

    public static SettingsReaderFactory create(Object... given) {
        return new SettingsReaderFactory(given);
    }

    @Override
    public SettingsReader get() {
        return new SettingsReader();
    }
}
