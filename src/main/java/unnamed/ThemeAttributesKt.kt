/*
 * Reads theme attributes, following references, into typed values, falling back to defaults or
 * throwing when an attribute is missing.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue

fun Resources.Theme.resolveTypedValue(attr: Int): TypedValue? {
    val typedValue = TypedValue()
    return if (resolveAttribute(attr, typedValue, true)) typedValue else null
}

fun Resources.Theme.resolveBoolean(attr: Int, defValue: Boolean = false): Boolean {
    // Any nonzero data counts as true, and a missing attribute yields defValue.
    return resolveTypedValue(attr)?.let { it.data != 0 } ?: defValue
}

fun Resources.Theme.resolveInt(attr: Int): Int {
    // Unlike the other readers, a missing attribute throws here instead of falling back.
    return resolveTypedValue(attr)?.data ?: throw IllegalArgumentException("No integer for passed attribute")
}

fun Resources.Theme.resolveResourceId(attr: Int, defResourceId: Int = 0): Int {
    return resolveTypedValue(attr)?.resourceId ?: defResourceId
}
