// Stand-in for the bricks library's BrickSlotWrapper (a product library no registry serves): a slot view
// that a brick is inserted into.
package com.yandex.bricks

class BrickSlotWrapper(val view: BrickSlotView) {
    fun insert(brick: BaseBrick) = view.setBrick(brick)

    fun insertBrick(brick: BaseBrick) = insert(brick)
}
