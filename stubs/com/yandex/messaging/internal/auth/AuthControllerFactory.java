// Stand-in for the chat SDK's AuthControllerFactory (the rest of the maker's library): makes AuthController from what it is given.
package com.yandex.messaging.internal.auth;

public final class AuthControllerFactory {
    private AuthControllerFactory() {
    }

    public static com.yandex.messaging.internal.auth.AuthController create(Object... given) {
        return new com.yandex.messaging.internal.auth.AuthController(given);
    }
}
