// Android reports an unknown cell value as Int.MAX_VALUE (CellInfo.UNAVAILABLE) or Long.MAX_VALUE.
package unnamed

import android.telephony.CellInfo

object CellInfoValues {
    fun isKnown(value: Int) = value != CellInfo.UNAVAILABLE

    fun isKnown(value: Long) = value != CellInfo.UNAVAILABLE_LONG
}
