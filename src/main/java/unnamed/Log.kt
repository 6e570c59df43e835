/*
 * The locker library's log: each message goes to logcat and to the listener set by the client.
 */
package unnamed

object Log {
    @Volatile
    private var listener: LogListener? = null

    fun setListener(listener: LogListener?) {
        this.listener = listener
    }

    fun debug(message: String) {
        android.util.Log.d("BoxBot", message)
        listener?.onLog(message)
    }
}
