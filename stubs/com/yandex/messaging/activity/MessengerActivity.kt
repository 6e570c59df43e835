// Stand-in for the chat SDK's MessengerActivity (the rest of the maker's library): the SDK's own chat screen;
// the screen it shows is the fragment it is given (none unless set).
package com.yandex.messaging.activity

import com.yandex.messaging.navigation.MessengerFragment
import com.yandex.messaging.navigation.ScreenArguments

open class MessengerActivity : MessengerActivityBase() {
    var shownFragment: MessengerFragment<out ScreenArguments>? = null

    fun currentFragment() = shownFragment
}
