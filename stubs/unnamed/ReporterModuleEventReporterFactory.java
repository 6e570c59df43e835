// Stand-in for the chat SDK's ReporterModuleEventReporterFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ReporterModuleEventReporterFactory implements Provider<Object> {
    private final Object[] given;

    private ReporterModuleEventReporterFactory(Object[] given) {
        this.given = given;
    }

    public static ReporterModuleEventReporterFactory create(Object... given) {
        return new ReporterModuleEventReporterFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
