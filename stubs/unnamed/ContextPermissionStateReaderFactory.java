// Stand-in for the chat SDK's ContextPermissionStateReaderFactory (the rest of the maker's library): a provider that makes
// ContextPermissionStateReader (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.utils.ContextPermissionStateReader;
import dagger.internal.Provider;

public final class ContextPermissionStateReaderFactory implements Provider<ContextPermissionStateReader> {
    private final Object[] given;

    private ContextPermissionStateReaderFactory(Object[] given) {
        this.given = given;
    }

    public static ContextPermissionStateReaderFactory create(Object... given) {
        return new ContextPermissionStateReaderFactory(given);
    }

    @Override
    public ContextPermissionStateReader get() {
        return new ContextPermissionStateReader();
    }
}
