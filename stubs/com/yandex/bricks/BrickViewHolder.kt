// Stand-in for the bricks library's BrickViewHolder (a product library no registry serves): a list row that is a brick:
// bound to a key, attached and resumed when a new key comes (detached from the old one first), with a main-thread
// scope while attached.
package com.yandex.bricks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BrickViewHolder<K : Any, V>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var boundKey: K? = null
    private var scope: CoroutineScope? = null

    val key: K get() = checkNotNull(boundKey) { "not bound" }

    val brickScope: CoroutineScope get() = scope ?: MainScope().also { scope = it }

    abstract fun isSameKey(prevKey: K, newKey: K): Boolean

    fun bind(newKey: K) {
        val prev = boundKey
        boundKey = newKey
        if (prev != null && isSameKey(prev, newKey)) return
        if (prev != null) {
            onBrickPause()
            onBrickDetach()
        }
        onBrickAttach()
        onBrickResume()
    }

    open fun onBrickAttach() {}

    open fun onBrickResume() {}

    open fun onBrickPause() {}

    open fun onBrickDetach() {
        scope?.cancel()
        scope = null
    }
}
