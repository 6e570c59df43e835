/*
 * Write-only drawable resource property: setting it applies the resource, and reading it always
 * returns 0.
 */
package unnamed

import android.widget.ImageView

var ImageView.drawableResource: Int
    get() = 0
    set(value) {
        setImageResource(value)
    }
