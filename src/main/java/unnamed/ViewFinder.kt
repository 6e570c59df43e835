/*
 * Looks up views by string key and binds them through a ViewBinder, with a default resource id
 * supplied for binding.
 */
package unnamed

import android.view.View

interface ViewFinder {

    fun <T : View> find(key: String?): T

    fun <T : View> bind(key: String?, binder: ViewBinder<T>, defaultResourceId: Int)
}
