// Stand-in for the chat SDK's ChatReporterFactory (the rest of the maker's library): a provider that makes
// ChatReporter from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatReporterFactory implements Provider<unnamed.ChatReporter> {
    private final Object[] given;

    private ChatReporterFactory(Object[] given) {
        this.given = given;
    }

    public static ChatReporterFactory create(Object... given) {
        return new ChatReporterFactory(given);
    }

    @Override
    public unnamed.ChatReporter get() {
        return new unnamed.ChatReporter(given);
    }
}
