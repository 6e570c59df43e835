// Stand-in for the chat SDK's bottom sheet content (the maker's library): a brick shown in the
// SDK's bottom sheet (its container view is the brick's), with its navigation setup (the content
// container's bottom margin), and the state it is given back when the sheet is restored.
package com.yandex.messaging.views.bottomsheet

import android.os.Bundle
import com.yandex.bricks.Brick

data class NavConfiguration(val contentContainerBottomMargin: Int = 0)

interface BottomSheetContent {
    fun getNavConfiguration(): NavConfiguration = NavConfiguration()

    fun asBrick(): Brick = this as Brick

    fun getBrick(): Brick = asBrick()

    fun onRestoreState(bundle: Bundle?) {}
}
