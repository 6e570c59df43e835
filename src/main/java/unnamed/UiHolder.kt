/*
 * Binding that holds one ViewUi given at construction and returns it.
 */
package unnamed

import android.view.View

open class UiHolder<V : View, U : ViewUi<V>>(private val ui: U) : ViewBinding<V, U>() {
    override fun getUi(): U {
        return ui
    }
}
