// Stand-in for androidx.core (an AAR): the platform's window insets, read by inset type.
package androidx.core.view

import android.view.WindowInsets
import androidx.core.graphics.Insets

class WindowInsetsCompat private constructor(private val insets: WindowInsets) {
    fun getInsets(typeMask: Int): Insets = Insets.toCompatInsets(insets.getInsets(typeMask))

    fun toWindowInsets(): WindowInsets = insets

    object Type {
        @JvmStatic
        fun systemBars() = WindowInsets.Type.systemBars()

        @JvmStatic
        fun ime() = WindowInsets.Type.ime()
    }

    companion object {
        @JvmStatic
        fun toWindowInsetsCompat(insets: WindowInsets) = WindowInsetsCompat(insets)
    }
}
