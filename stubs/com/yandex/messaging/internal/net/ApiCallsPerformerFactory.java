// Stand-in for the chat SDK's ApiCallsPerformerFactory (the rest of the maker's library): a provider that makes ApiCallsPerformer (the stand-in holds nothing).
package com.yandex.messaging.internal.net;

import dagger.internal.Provider;

public final class ApiCallsPerformerFactory implements Provider<ApiCallsPerformer> {
    private final Object[] given;

    private ApiCallsPerformerFactory(Object[] given) {
        this.given = given;
    }

    public static ApiCallsPerformerFactory create(Object... given) {
        return new ApiCallsPerformerFactory(given);
    }

    @Override
    public ApiCallsPerformer get() {
        return new ApiCallsPerformer();
    }
}
