// Stand-in for the chat SDK's MessageMenuControllerFactory (the rest of the maker's library): a provider that makes
// what it is given from the providers it is given, which it keeps as they are.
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
