/*
 * Supplies CoroutineContextHolder objects. getInstance() returns one shared provider, created when
 * the nested holder class is first initialized, yet every get() or construct() call returns a
 * brand-new holder and never a cached one.
 */
package com.yandex.passport.common.coroutine;

import dagger.internal.Factory;

final public class CoroutineContextProvider implements Factory<CoroutineContextHolder> {

    static public CoroutineContextProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    static private final class InstanceHolder {
        private static final CoroutineContextProvider INSTANCE = new CoroutineContextProvider();
    }

    static public CoroutineContextHolder construct() {
        return new CoroutineContextHolder();
    }

    @Override
    public CoroutineContextHolder get() {
        return construct();
    }
}
