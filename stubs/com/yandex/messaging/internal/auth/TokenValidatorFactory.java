// Stand-in for the chat SDK's TokenValidatorFactory (the rest of the maker's library): makes TokenValidator from what it is given.
package com.yandex.messaging.internal.auth;

public final class TokenValidatorFactory {
    private TokenValidatorFactory() {
    }

    public static com.yandex.messaging.internal.auth.TokenValidator create(Object... given) {
        return new com.yandex.messaging.internal.auth.TokenValidator(given);
    }
}
