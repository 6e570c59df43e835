// Stand-in for the chat SDK's AuthorizedComponentHolderFactory (the rest of the maker's library): a provider that
// makes the AuthorizedComponentHolder from the profile's builder provider (1st) and auth session (4th).
package com.yandex.messaging.internal.authorized;

import com.yandex.messaging.internal.auth.AuthSession;
import com.yandex.messaging.sdk.AuthorizedComponent;
import dagger.internal.Provider;

public final class AuthorizedComponentHolderFactory implements Provider<AuthorizedComponentHolder> {
    private final Object[] given;

    private AuthorizedComponentHolderFactory(Object[] given) {
        this.given = given;
    }

    public static AuthorizedComponentHolderFactory create(Object... given) {
        return new AuthorizedComponentHolderFactory(given);
    }

    @Override
    @SuppressWarnings("unchecked")
    public AuthorizedComponentHolder get() {
        Provider<AuthSession> session = (Provider<AuthSession>) given[3];
        return new AuthorizedComponentHolder((Provider<AuthorizedComponent.Builder>) given[0], session == null ? null : session.get());
    }
}
