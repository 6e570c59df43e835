// Stand-in for the chat SDK's MessageMenuControllerFactory (the rest of the maker's library): a provider that makes
// the chat's MessageMenuController from the providers it is given, in the order the chat scope gives them.
package com.yandex.messaging.internal.view.messagemenu;

import dagger.internal.Provider;

public final class MessageMenuControllerFactory implements Provider<MessageMenuController> {
    private final Object[] given;

    private MessageMenuControllerFactory(Object[] given) {
        this.given = given;
    }

    public static MessageMenuControllerFactory create(Object... given) {
        return new MessageMenuControllerFactory(given);
    }

    @Override
    public MessageMenuController get() {
        return new MessageMenuController(given);
    }
}
