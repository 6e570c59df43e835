// Stand-in for the chat SDK's PrivacyControllerFactory (the rest of the maker's library): a provider that makes PrivacyController from the
// providers it is given.
package unnamed;

import dagger.internal.Provider;

public final class PrivacyControllerFactory implements Provider<com.yandex.messaging.ui.settings.privacy.PrivacyController> {
    private final Object[] given;

    private PrivacyControllerFactory(Object[] given) {
        this.given = given;
    }

    public static PrivacyControllerFactory create(Object... given) {
        return new PrivacyControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.ui.settings.privacy.PrivacyController get() {
        return new com.yandex.messaging.ui.settings.privacy.PrivacyController(given);
    }
}
