// Stand-in for the maker's chat SDK (Mesix, the input's send button): the click action of each button state, as set.
package com.yandex.messaging.internal.view.input.mesix

import kotlin.reflect.KClass

class Mesix {
    sealed class State {
        object Submit : State()
        class Countdown(val seconds: Int) : State()
    }

    val clickListeners = mutableMapOf<KClass<out State>, () -> Unit>()
}
