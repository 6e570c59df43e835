/*
 * Pairs a drawable with a sampled flag and compares instances by both values.
 */
package unnamed

import android.graphics.drawable.Drawable

class SampledDrawable(
    val drawable: Drawable,
    val isSampled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SampledDrawable && drawable == other.drawable && isSampled == other.isSampled
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        // Uses the usual 31 multiplier over both fields, so equal instances share a hash.
        result = 31 * result + isSampled.hashCode()
        return result
    }
}
