// Stand-in for the chat SDK's BaseBrick (the rest of the maker's library): a screen piece with its
// ui, attached and detached by its host; a toolbar brick is put into a slot.
package unnamed

import com.yandex.bricks.BrickSlot

abstract class BaseBrick<T> {
    abstract val ui: T

    open fun getToolbar(): T = ui

    var toolbarSlot: BrickSlot? = null
        private set

    fun setToolbar(slot: BrickSlot) {
        toolbarSlot = slot
    }

    open fun onBrickAttach() {}

    open fun onBrickDetach() {}
}
