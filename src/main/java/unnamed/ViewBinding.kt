// A binding that hands out its ViewUi.
package unnamed

import android.view.View

abstract class ViewBinding<V : View, U : ViewUi<V>> {
    abstract fun getUi(): U
}
