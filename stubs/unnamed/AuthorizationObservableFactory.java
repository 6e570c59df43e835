// Stand-in for the chat SDK's AuthorizationObservableFactory (the rest of the maker's library): a provider that makes
// the profile's AuthorizationObservable, signed in (AuthorizedPassport) when its auth session (1st) has credentials.
package unnamed;

import com.yandex.messaging.internal.auth.AuthSession;
import com.yandex.messaging.internal.auth.AuthorizationObservable;
import dagger.internal.Provider;

public final class AuthorizationObservableFactory implements Provider<AuthorizationObservable> {
    private final Object[] given;

    private AuthorizationObservableFactory(Object[] given) {
        this.given = given;
    }

    public static AuthorizationObservableFactory create(Object... given) {
        return new AuthorizationObservableFactory(given);
    }

    @Override
    public AuthorizationObservable get() {
        AuthorizationObservable observable = new AuthorizationObservable();
        Object session = given[0] instanceof Provider ? ((Provider<?>) given[0]).get() : null;
        if (session instanceof AuthSession && ((AuthSession) session).credentials() != null) {
            observable.setAuthState(AuthorizationObservable.AuthState.AuthorizedPassport);
        }
        return observable;
    }
}
