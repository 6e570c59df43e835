// Stand-in for the chat SDK's MainThreadChecker (the rest of the maker's library): asserts that it runs on the main thread.
package unnamed

import android.os.Looper

object MainThreadChecker {
    fun check() = Assertions.assertTrue(Looper.myLooper() == Looper.getMainLooper())
}
