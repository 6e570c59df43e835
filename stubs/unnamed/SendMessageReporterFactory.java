// Stand-in for the chat SDK's SendMessageReporterFactory (the rest of the maker's library): a provider that makes
// SendMessageReporter from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class SendMessageReporterFactory implements Provider<unnamed.SendMessageReporter> {
    private final Object[] given;

    private SendMessageReporterFactory(Object[] given) {
        this.given = given;
    }

    public static SendMessageReporterFactory create(Object... given) {
        return new SendMessageReporterFactory(given);
    }

    @Override
    public unnamed.SendMessageReporter get() {
        return new unnamed.SendMessageReporter(given);
    }
}
