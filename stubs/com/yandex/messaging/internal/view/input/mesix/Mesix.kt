// Stand-in for the maker's chat SDK (Mesix, the input's send button): a view in one state at a
// time (idle, submit, countdown, send, voice, timer); a click runs the action set for its state. It
// shows as a plain blue disc, 48 dp across unless its layout gives a size.
package com.yandex.messaging.internal.view.input.mesix

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.reflect.KClass
import kotlin.time.Duration

class Mesix @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    sealed class State {
        object Idle : State()
        object Submit : State()
        object Countdown : State()
        object Send : State()
        object Voice : State()
        class Timer(val duration: Duration, val running: Boolean) : State()
    }

    val clickListeners = mutableMapOf<KClass<out State>, () -> Unit>()

    var state: State = State.Idle
        @JvmName("assignState") set

    fun setState(state: State) {
        this.state = state
    }

    init {
        val size = (48 * resources.displayMetrics.density).toInt()
        minimumWidth = size
        minimumHeight = size
        background = android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.OVAL
            setColor(0xFF3D7BF7.toInt())
        }
        setOnClickListener { clickListeners[state::class]?.invoke() }
    }
}
