/*
 * Holds one process-wide set of window insets (SharedState), readable anywhere but assignable only inside this object,
 * and null until assigned.
 */
package unnamed

import androidx.core.view.WindowInsetsCompat

object ValueHolder {
    var current: WindowInsetsCompat? = null
        private set
}
