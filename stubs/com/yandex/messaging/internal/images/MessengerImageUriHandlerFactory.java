// Stand-in for the chat SDK's MessengerImageUriHandlerFactory (the rest of the maker's library): a provider that makes MessengerImageUriHandler (the stand-in holds nothing).
package com.yandex.messaging.internal.images;

import dagger.internal.Provider;

public final class MessengerImageUriHandlerFactory implements Provider<MessengerImageUriHandler> {
    private final Object[] given;

    private MessengerImageUriHandlerFactory(Object[] given) {
        this.given = given;
    }

    public static MessengerImageUriHandlerFactory create(Object... given) {
        return new MessengerImageUriHandlerFactory(given);
    }

    @Override
    public MessengerImageUriHandler get() {
        return new MessengerImageUriHandler();
    }
}
