// Stand-in for the chat SDK's HandlerModule (the rest of the maker's library): the profile's logic handler, which
// the profile module builds on the given looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import com.yandex.messaging.profile.ProfileModule;

public final class HandlerModule {
    private HandlerModule() {
    }

    public static Handler provide(ProfileModule module, Looper looper) {
        return module.provideLogicHandler(looper);
    }
}
