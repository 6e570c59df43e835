// Stand-in for the chat SDK's DebugLog (the rest of the maker's library): debug logging, off in this build.
package unnamed

import android.util.Log

object DebugLog {
    fun isEnabled(): Boolean = false

    fun isDisabled(): Boolean = !isEnabled()

    fun reportError(message: String, e: Throwable?) {
        Log.e("DebugLog", message, e)
    }

    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
