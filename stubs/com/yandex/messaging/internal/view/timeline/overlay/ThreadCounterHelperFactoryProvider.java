// Stand-in for the chat SDK's ThreadCounterHelperFactoryProvider (the rest of the maker's library): a provider that makes
// ThreadCounterHelper.Factory from the providers it is given, which it keeps as they are.
package com.yandex.messaging.internal.view.timeline.overlay;

import dagger.internal.Provider;

public final class ThreadCounterHelperFactoryProvider implements Provider<ThreadCounterHelper.Factory> {
    private final Object[] given;

    private ThreadCounterHelperFactoryProvider(Object[] given) {
        this.given = given;
    }

    public static ThreadCounterHelperFactoryProvider create(Object... given) {
        return new ThreadCounterHelperFactoryProvider(given);
    }

    @Override
    public ThreadCounterHelper.Factory get() {
        return new ThreadCounterHelper.Factory(given);
    }
}
