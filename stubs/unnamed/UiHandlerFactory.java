// Stand-in for the chat SDK's UiHandlerFactory (the rest of the maker's library): a provider of a handler on the
// main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import dagger.internal.Provider;

public final class UiHandlerFactory implements Provider<Handler> {
    public static UiHandlerFactory create() {
        return new UiHandlerFactory();
    }

    @Override
    public Handler get() {
        return new Handler(Looper.getMainLooper());
    }
}
