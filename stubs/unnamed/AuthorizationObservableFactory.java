// Stand-in for the chat SDK's AuthorizationObservableFactory (the rest of the maker's library): a provider that makes
// AuthorizationObservable (the stand-in holds nothing).
package unnamed;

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
        return new AuthorizationObservable();
    }
}
