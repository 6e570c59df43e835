// Stand-in for the sign-in library's one-shot LiveData (a sign-in service is not rebuilt here):
// the last value sent, and the observers it reaches.
package com.yandex.passport.internal.ui.util

class LiveEvent<T> {
    private val observers = mutableListOf<(T) -> Unit>()

    var value: T? = null
        private set

    fun send(value: T) {
        this.value = value
        observers.toList().forEach { it(value) }
    }

    fun observe(observer: (T) -> Unit) {
        observers += observer
    }
}
