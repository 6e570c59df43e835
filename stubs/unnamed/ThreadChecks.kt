// Stand-in for the chat SDK's ThreadChecks (the rest of the maker's library): asserts that a call runs on the main thread.
package unnamed

import android.os.Looper

object ThreadChecks {
    fun assertThread() = check(Looper.myLooper() == Looper.getMainLooper()) { "not on the main thread" }
}
