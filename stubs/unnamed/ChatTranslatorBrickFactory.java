// Stand-in for the chat SDK's ChatTranslatorBrickFactory (the rest of the maker's library): a provider that makes
// ChatTranslatorBrick in the activity it is given.
package unnamed;

import dagger.internal.Provider;

public final class ChatTranslatorBrickFactory implements Provider<com.yandex.messaging.internal.view.chat.ChatTranslatorBrick> {
    private final Object[] given;

    private ChatTranslatorBrickFactory(Object[] given) {
        this.given = given;
    }

    public static ChatTranslatorBrickFactory create(Object... given) {
        return new ChatTranslatorBrickFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.chat.ChatTranslatorBrick get() {
        return new com.yandex.messaging.internal.view.chat.ChatTranslatorBrick(GivenValues.activity(given));
    }
}
