// Stand-in for the chat SDK's ApiClientFactory (the rest of the maker's library): a provider that makes
// ApiClient (the stand-in holds nothing).
package com.yandex.messaging.internal.authorized;

import dagger.internal.Provider;

public final class ApiClientFactory implements Provider<com.yandex.messaging.internal.authorized.ApiClient> {
    private final Object[] given;

    private ApiClientFactory(Object[] given) {
        this.given = given;
    }

    public static ApiClientFactory create(Object... given) {
        return new ApiClientFactory(given);
    }

    @Override
    public com.yandex.messaging.internal.authorized.ApiClient get() {
        return new com.yandex.messaging.internal.authorized.ApiClient();
    }
}
