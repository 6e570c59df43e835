// A piece of UI that owns one root view, created on first use.
package unnamed

import android.content.Context
import android.view.View

interface ViewUi<V : View> {
    val ctx: Context

    fun getRoot(): V
}
