/*
 * Collects the locker library's log messages until the app drains them.
 */
package unnamed

import java.util.concurrent.ConcurrentLinkedQueue

class ApiLogger : LogListener {
    private val messages = ConcurrentLinkedQueue<String>()

    override fun onLog(message: String) {
        messages.add(message)
    }

    fun poll(): String? = messages.poll()

    fun clear() = messages.clear()
}
