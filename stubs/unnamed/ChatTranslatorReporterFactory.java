// Stand-in for the chat SDK's ChatTranslatorReporterFactory (the rest of the maker's library): a provider that makes
// ChatTranslatorReporter from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatTranslatorReporterFactory implements Provider<com.yandex.messaging.internal.translator.ChatTranslatorReporter> {
    private final Object[] given;

    private ChatTranslatorReporterFactory(Object[] given) {
        this.given = given;
    }

    public static ChatTranslatorReporterFactory create(Object... given) {
        return new ChatTranslatorReporterFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.translator.ChatTranslatorReporter get() {
        return new com.yandex.messaging.internal.translator.ChatTranslatorReporter(given);
    }
}
