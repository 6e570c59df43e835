// Stand-in for the chat SDK's OrganizationChangeReporterFactory (the rest of the maker's library): a provider that makes
// OrganizationChangeReporter (the stand-in holds nothing).
package unnamed;

import com.yandex.messaging.analytics.OrganizationChangeReporter;
import dagger.internal.Provider;

public final class OrganizationChangeReporterFactory implements Provider<OrganizationChangeReporter> {
    private final Object[] given;

    private OrganizationChangeReporterFactory(Object[] given) {
        this.given = given;
    }

    public static OrganizationChangeReporterFactory create(Object... given) {
        return new OrganizationChangeReporterFactory(given);
    }

    @Override
    public OrganizationChangeReporter get() {
        return new OrganizationChangeReporter();
    }
}
