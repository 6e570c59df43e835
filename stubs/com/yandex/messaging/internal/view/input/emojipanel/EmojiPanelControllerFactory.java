// Stand-in for the chat SDK's EmojiPanelControllerFactory (the rest of the maker's library): a provider that makes
// EmojiPanelController from the providers it is given, which it keeps as they are.
package com.yandex.messaging.internal.view.input.emojipanel;

import dagger.internal.Provider;

public final class EmojiPanelControllerFactory implements Provider<com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelController> {
    private final Object[] given;

    private EmojiPanelControllerFactory(Object[] given) {
        this.given = given;
    }

    public static EmojiPanelControllerFactory create(Object... given) {
        return new EmojiPanelControllerFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelController get() {
        return new com.yandex.messaging.internal.view.input.emojipanel.EmojiPanelController(given);
    }
}
