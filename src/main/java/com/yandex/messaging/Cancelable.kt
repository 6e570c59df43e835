/*
 * Cancellation handle; Null returns one shared instance, built once from an empty block.
 */
package com.yandex.messaging

import unnamed.CancelableFactory

fun interface Cancelable {
    fun cancel()

    companion object {
        private val NULL = CancelableFactory.create { }

        val Null: Cancelable
            get() = NULL

        /** Null under the name the status files call it by. */
        fun empty(): Cancelable = NULL
    }
}
