// Stand-in for the xplat common library (the maker's library), under its build's names: m(value) is a promise already resolved with the value.
package com.yandex.xplat.common;

import unnamed.Promise;

public final class KromiseKt {
    public static <T> Promise<T> m(T value) {
        return new Promise<>(value);
    }
}
