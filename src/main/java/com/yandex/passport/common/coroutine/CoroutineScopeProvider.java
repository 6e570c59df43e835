/*
 * Wraps coroutine contexts in scopes. get() asks the stored contextProvider for a
 * CoroutineContextHolder and passes it to construct(), so each call creates a new
 * CoroutineScopeHolder around whatever context that supplier returns at that moment.
 */
package com.yandex.passport.common.coroutine;

import dagger.internal.Provider;
import dagger.internal.Factory;

final public class CoroutineScopeProvider implements Factory<CoroutineScopeHolder> {
    private final Provider<CoroutineContextHolder> contextProvider;

    public CoroutineScopeProvider(Provider<CoroutineContextHolder> contextProvider) {
        this.contextProvider = contextProvider;
    }

    static public CoroutineScopeProvider create(Provider<CoroutineContextHolder> contextProvider) {
        return new CoroutineScopeProvider(contextProvider);
    }

    static public CoroutineScopeHolder construct(CoroutineContextHolder context) {
        return new CoroutineScopeHolder(context);
    }

    @Override
    public CoroutineScopeHolder get() {
        return construct(contextProvider.get());
    }
}
