// Stand-in for the chat SDK's MainFragmentBrickComponent (the rest of the maker's library): the main screen's scope
// (the graph's pieces call it MainFragmentComponent and MainComponent), made by its builder from the main tab's
// arguments and the fragment.
package com.yandex.messaging.ui.main

import androidx.fragment.app.Fragment
import unnamed.MainTabArguments

interface MainFragmentBrickComponent {
    fun mainFragmentBrick(): MainFragmentBrick

    interface ComponentBuilder {
        fun tabArguments(tabArguments: MainTabArguments): ComponentBuilder

        fun fragment(fragment: Fragment): ComponentBuilder

        fun build(): MainFragmentBrickComponent
    }
}
