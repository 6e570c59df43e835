// Stand-in for the chat SDK's ApiRequestsFactory (the rest of the maker's library): a provider whose value
// is what it is given (the providers, kept as they are).
package com.yandex.messaging.internal.authorized;

import dagger.internal.Provider;

public final class ApiRequestsFactory implements Provider<Object> {
    private final Object[] given;

    private ApiRequestsFactory(Object[] given) {
        this.given = given;
    }

    public static ApiRequestsFactory create(Object... given) {
        return new ApiRequestsFactory(given);
    }

    @Override
    public Object get() {
        return given;
    }
}
