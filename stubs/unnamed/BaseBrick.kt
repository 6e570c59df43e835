// Stand-in for the chat SDK's BaseBrick (the rest of the maker's library): a screen piece with its
// ui, attached and detached by its host (with a scope while attached); a toolbar brick is put into a slot.
package unnamed

import com.yandex.bricks.BrickSlot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseBrick<T> {
    abstract val ui: T

    open fun getToolbar(): T = ui

    var toolbarSlot: BrickSlot? = null
        private set

    fun setToolbar(slot: BrickSlot) {
        toolbarSlot = slot
    }

    private var scope: CoroutineScope? = null

    /** A main-thread scope that lives while the brick is attached. */
    val brickScope: CoroutineScope
        get() = scope ?: MainScope().also { scope = it }

    fun brickScope() = brickScope

    open fun onBrickAttach() {}

    open fun onBrickDetach() {
        scope?.cancel()
        scope = null
    }
}
