// Stand-in for the chat SDK's AndroidVersionChecker (the rest of the maker's library): is the device at least that API level.
package unnamed

import android.os.Build

object AndroidVersionChecker {
    fun isAtLeast(level: Int): Boolean = Build.VERSION.SDK_INT >= level
}
