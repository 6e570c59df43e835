// Stand-in for the chat SDK's ContextFactory (the rest of the maker's library): the context of the SDK's base module (which is the context the SDK was given).
package unnamed;

import android.content.Context;

public final class ContextFactory {
    private ContextFactory() {
    }

    public static Context provide(Context module) {
        return module;
    }
}
