// Stand-in for the chat SDK's TestIdsStorageFactory (the rest of the maker's library): a provider that makes
// TestIdsStorage (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.domain.experiments.TestIdsStorage;
import dagger.internal.Provider;

public final class TestIdsStorageFactory implements Provider<TestIdsStorage> {
    private final Object[] given;

    private TestIdsStorageFactory(Object[] given) {
        this.given = given;
    }

    public static TestIdsStorageFactory create(Object... given) {
        return new TestIdsStorageFactory(given);
    }

    @Override
    public TestIdsStorage get() {
        return new TestIdsStorage();
    }
}
