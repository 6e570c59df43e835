// Stand-in for the chat SDK's MessageSentReporterFactory (the rest of the maker's library): a provider that makes
// MessageSentReporter (the stand-in holds nothing).
package unnamed;

import dagger.internal.Provider;

public final class MessageSentReporterFactory implements Provider<com.yandex.messaging.analytics.msgsent.MessageSentReporter> {
    private final Object[] given;

    private MessageSentReporterFactory(Object[] given) {
        this.given = given;
    }

    public static MessageSentReporterFactory create(Object... given) {
        return new MessageSentReporterFactory(given);
    }

    @Override
    public com.yandex.messaging.analytics.msgsent.MessageSentReporter get() {
        return new com.yandex.messaging.analytics.msgsent.MessageSentReporter();
    }
}
