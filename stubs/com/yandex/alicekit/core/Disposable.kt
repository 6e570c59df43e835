// Stand-in for alicekit's Disposable (a product library no registry serves): something held until it is disposed.
package com.yandex.alicekit.core

fun interface Disposable {
    fun dispose()
}
