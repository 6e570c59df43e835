// Stand-in for the chat SDK's MessengerLog (the rest of the maker's library): the SDK's log, written to Android's log.
package unnamed

import android.util.Log

object MessengerLog {
    fun isEnabled(): Boolean = true

    fun debug(tag: String, message: String) = Log.d(tag, message)

    fun warn(tag: String, message: String) = Log.w(tag, message)
}
