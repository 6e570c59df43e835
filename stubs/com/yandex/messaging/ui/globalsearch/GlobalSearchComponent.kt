// Stand-in for the chat SDK's GlobalSearchComponent (the rest of the maker's library), the activity scope's global search
// builder (the graph's pieces call it GlobalSearchFragmentComponent): the builder takes the fragment and the arguments,
// the component gives the screen's brick.
package com.yandex.messaging.ui.globalsearch

import androidx.fragment.app.Fragment
import unnamed.GlobalSearchArguments

interface GlobalSearchComponent {
    fun brick(): GlobalSearchBrick

    interface Builder {
        fun setFragment(fragment: Fragment): Builder
        fun setArguments(arguments: GlobalSearchArguments): Builder
        fun build(): GlobalSearchComponent
    }
}
