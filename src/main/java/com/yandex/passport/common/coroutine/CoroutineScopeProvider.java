/*
 * Wraps coroutine contexts in scopes. get() asks the stored contextProvider for a
 * CoroutineContextHolder and passes it to construct(), so each call creates a new
 * CoroutineScopeHolder around whatever context that supplier returns at that moment.
 */
package com.yandex.passport.common.coroutine;

import unnamed.a1c;
import unnamed.zi5;

final public class CoroutineScopeProvider implements zi5<CoroutineScopeHolder> {
    private final a1c<CoroutineContextHolder> contextProvider;

    public CoroutineScopeProvider(a1c<CoroutineContextHolder> contextProvider) {
        this.contextProvider = contextProvider;
    }

    static public CoroutineScopeProvider create(a1c<CoroutineContextHolder> contextProvider) {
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
