// Stand-in for the chat SDK's ReportDialogLauncherFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package unnamed;

import dagger.internal.Provider;

public final class ReportDialogLauncherFactory implements Provider<Object> {
    private final Object[] given;

    private ReportDialogLauncherFactory(Object[] given) {
        this.given = given;
    }

    public static ReportDialogLauncherFactory create(Object... given) {
        return new ReportDialogLauncherFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
