// Stand-in for the chat SDK's ApiRequestsFactory (the rest of the maker's library): a provider that makes
// what it is given from the providers it is given, which it keeps as they are.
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
