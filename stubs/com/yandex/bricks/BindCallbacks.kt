// Stand-in for the bricks library's BindCallbacks (a product library no registry serves): what a
// view bound to a key hears when it is bound and unbound.
package com.yandex.bricks

interface BindCallbacks<K> {
    fun onBind()

    fun onUnbind()

    fun isSameKey(prevKey: K, newKey: K): Boolean
}
