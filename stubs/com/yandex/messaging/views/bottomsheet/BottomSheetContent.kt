// Stand-in for the chat SDK's BottomSheetContent (the rest of the maker's library): a brick shown in a bottom sheet (its
// container view is the brick's), and the state it is given back when the sheet is restored.
package com.yandex.messaging.views.bottomsheet

import android.os.Bundle
import com.yandex.bricks.Brick

interface BottomSheetContent {
    fun getBrick(): Brick = this as Brick

    fun onRestoreState(bundle: Bundle?) {}
}
