// Stand-in for the chat SDK's MessagingOnboardingStatusProviderFactory (the rest of the maker's library): a provider that makes
// MessagingOnboardingStatusProvider (the stand-in holds nothing).
package com.yandex.messaging.ui.onboarding;

import dagger.internal.Provider;

public final class MessagingOnboardingStatusProviderFactory implements Provider<MessagingOnboardingStatusProvider> {
    private final Object[] given;

    private MessagingOnboardingStatusProviderFactory(Object[] given) {
        this.given = given;
    }

    public static MessagingOnboardingStatusProviderFactory create(Object... given) {
        return new MessagingOnboardingStatusProviderFactory(given);
    }

    @Override
    public MessagingOnboardingStatusProvider get() {
        return new MessagingOnboardingStatusProvider();
    }
}
