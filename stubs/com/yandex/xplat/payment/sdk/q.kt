/*
 * Stand-in for the payment SDK's xplat layer (the maker's library), under its build's names: the
 * span attribute keys for the app's package (S) and the SDK's version (i0). Their real text is the
 * SDK's and stays unknown here: the stand-in names each key after its accessor.
 */
package com.yandex.xplat.payment.sdk

object q {
    fun S(): String = "q.S"

    fun i0(): String = "q.i0"
}
