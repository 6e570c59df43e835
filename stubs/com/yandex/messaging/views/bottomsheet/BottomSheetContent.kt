// Stand-in for the chat SDK's bottom sheet content (the maker's library): a brick shown in the
// SDK's bottom sheet, with its navigation setup (the content container's bottom margin).
package com.yandex.messaging.views.bottomsheet

import com.yandex.bricks.Brick

data class NavConfiguration(val contentContainerBottomMargin: Int = 0)

interface BottomSheetContent {
    fun getNavConfiguration(): NavConfiguration = NavConfiguration()

    fun asBrick(): Brick
}
