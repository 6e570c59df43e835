// Stand-in for the chat SDK's ChatInputAttachControllerFactory (the rest of the maker's library): a provider that makes
// ChatInputAttachController from the providers it is given, which it keeps as they are.
package unnamed;

import dagger.internal.Provider;

public final class ChatInputAttachControllerFactory implements Provider<com.yandex.messaging.input.bricks.writing.ChatInputAttachController> {
    private final Object[] given;

    private ChatInputAttachControllerFactory(Object[] given) {
        this.given = given;
    }

    public static ChatInputAttachControllerFactory create(Object... given) {
        return new ChatInputAttachControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.input.bricks.writing.ChatInputAttachController get() {
        return new com.yandex.messaging.input.bricks.writing.ChatInputAttachController(given);
    }
}
