// Stand-in for the chat SDK's MessageMenuControllerFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package com.yandex.messaging.internal.view.messagemenu;

import dagger.internal.Provider;

public final class MessageMenuControllerFactory implements Provider<Object> {
    private final Object[] given;

    private MessageMenuControllerFactory(Object[] given) {
        this.given = given;
    }

    public static MessageMenuControllerFactory create(Object... given) {
        return new MessageMenuControllerFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
