// Stand-in for the chat SDK's MentionSuggestReporterFactory (the rest of the maker's library): a provider that makes
// MentionSuggestReporter (the stand-in takes nothing).
package unnamed;

import dagger.internal.Provider;

public final class MentionSuggestReporterFactory implements Provider<unnamed.MentionSuggestReporter> {
    private final Object[] given;

    private MentionSuggestReporterFactory(Object[] given) {
        this.given = given;
    }

    public static MentionSuggestReporterFactory create(Object... given) {
        return new MentionSuggestReporterFactory(given);
    }

    @Override
    public unnamed.MentionSuggestReporter get() {
        return new unnamed.MentionSuggestReporter();
    }
}
