// Stand-in for the chat SDK's CellularCallDetectorFactory (the rest of the maker's library): a provider that makes
// CellularCallDetector (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class CellularCallDetectorFactory implements Provider<CellularCallDetector> {
    private final Object[] given;

    private CellularCallDetectorFactory(Object[] given) {
        this.given = given;
    }

    public static CellularCallDetectorFactory create(Object... given) {
        return new CellularCallDetectorFactory(given);
    }

    @Override
    public CellularCallDetector get() {
        return new CellularCallDetector();
    }
}
