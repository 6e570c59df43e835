// Stand-in for the chat SDK's HandlerFactory (the rest of the maker's library): the profile's logic handler, which the profile module (its first argument) builds on the looper that its second provider gives.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import com.yandex.messaging.profile.ProfileModule;
import dagger.internal.Provider;

public final class HandlerFactory implements Provider<Handler> {
    private final Object[] given;

    private HandlerFactory(Object[] given) {
        this.given = given;
    }

    public static HandlerFactory create(Object... given) {
        return new HandlerFactory(given);
    }

    @Override
    public Handler get() {
        return ((ProfileModule) given[0]).provideLogicHandler((Looper) ((Provider<?>) given[1]).get());
    }
}
