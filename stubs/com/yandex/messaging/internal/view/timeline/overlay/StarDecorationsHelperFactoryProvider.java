// Stand-in for the chat SDK's StarDecorationsHelperFactoryProvider (the rest of the maker's library): a provider that makes
// Factory from the providers it is given, which it keeps as they are.
package com.yandex.messaging.internal.view.timeline.overlay;

import dagger.internal.Provider;

public final class StarDecorationsHelperFactoryProvider implements Provider<StarDecorationsHelper.Factory> {
    private final Object[] given;

    private StarDecorationsHelperFactoryProvider(Object[] given) {
        this.given = given;
    }

    public static StarDecorationsHelperFactoryProvider create(Object... given) {
        return new StarDecorationsHelperFactoryProvider(given);
    }

    @Override
    public StarDecorationsHelper.Factory get() {
        return new StarDecorationsHelper.Factory(given);
    }
}
