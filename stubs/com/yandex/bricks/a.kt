// Stand-in for the bricks UI library (the maker's library): a brick, a piece of UI with one view (c1).
package com.yandex.bricks

import android.view.View

abstract class a {
    abstract fun c1(): View
}
