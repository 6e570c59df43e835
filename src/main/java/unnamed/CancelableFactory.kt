/*
 * Makes a Cancelable that runs the given action when cancelled.
 */
package unnamed

import com.yandex.messaging.Cancelable

object CancelableFactory {
    fun create(action: () -> Unit): Cancelable = Cancelable { action() }
}

fun createCancelable(action: () -> Unit): Cancelable = CancelableFactory.create(action)
