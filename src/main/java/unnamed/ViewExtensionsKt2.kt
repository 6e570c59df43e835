/*
 * Stores the given back-press dispatcher owner as a tag on the view under
 * ViewTagIds.onBackPressedDispatcherOwner.
 */
package unnamed

import android.view.View

internal fun View.setOnBackPressedDispatcherOwner(onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner) {
    setTag(ViewTagIds.onBackPressedDispatcherOwner, onBackPressedDispatcherOwner)
}
