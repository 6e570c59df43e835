// Stand-in for the chat SDK's AuthStarterBrickFactory (the rest of the maker's library): a provider that makes
// the sign-in starter brick for the activity its first provider gives.
package unnamed;

import android.app.Activity;
import com.yandex.messaging.ui.auth.AuthStarterBrick;
import dagger.internal.Provider;

public final class AuthStarterBrickFactory implements Provider<AuthStarterBrick> {
    private final Object[] given;

    private AuthStarterBrickFactory(Object[] given) {
        this.given = given;
    }

    public static AuthStarterBrickFactory create(Object... given) {
        return new AuthStarterBrickFactory(given);
    }

    @Override
    public AuthStarterBrick get() {
        return new AuthStarterBrick((Activity) ((Provider<?>) given[0]).get());
    }
}
