// Stand-in for the chat SDK's ChatPinnedMessageBrickFactory (the rest of the maker's library): a provider that makes
// ChatPinnedMessageBrick in the activity it is given.
package unnamed;

import dagger.internal.Provider;

public final class ChatPinnedMessageBrickFactory implements Provider<com.yandex.messaging.internal.view.chat.ChatPinnedMessageBrick> {
    private final Object[] given;

    private ChatPinnedMessageBrickFactory(Object[] given) {
        this.given = given;
    }

    public static ChatPinnedMessageBrickFactory create(Object... given) {
        return new ChatPinnedMessageBrickFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.chat.ChatPinnedMessageBrick get() {
        return new com.yandex.messaging.internal.view.chat.ChatPinnedMessageBrick(GivenValues.activity(given));
    }
}
