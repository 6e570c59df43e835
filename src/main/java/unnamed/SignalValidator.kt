/*
 * Range checks for cell signal readings; each also requires CellInfoValues.isKnown. Ranges are
 * half-open, so signal accepts -140 through -44 dBm.
 */
package unnamed

object SignalValidator {

    fun isValidSignalStrength(dBm: Int): Boolean {
        return CellInfoValues.isKnown(dBm) && dBm in -140 until -43
    }

    // a cell id has to fit in 36 bits
    fun isValidCellId(id: Long) = CellInfoValues.isKnown(id) && id in 0L until 68719476736L

    fun isValidLocationAreaCode(locationAreaCode: Int) = CellInfoValues.isKnown(locationAreaCode) && locationAreaCode in 0 until 16777216

}
