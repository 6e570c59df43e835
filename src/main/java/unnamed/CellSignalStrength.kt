/*
 * Value holder for a cell signal reading: a level plus an optional dBm and timing advance,
 * compared, hashed and printed by all three fields.
 */
package unnamed

internal class CellSignalStrength(
    val level: Int,
    val dBm: Int?,
    val timingAdvance: Int? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CellSignalStrength) return false

        if (level != other.level) return false
        if (dBm != other.dBm) return false
        if (timingAdvance != other.timingAdvance) return false

        return true
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        // Null optional fields hash as 0, which matches equals treating two nulls as equal.
        result = 31 * result + (dBm?.hashCode() ?: 0)
        result = 31 * result + (timingAdvance?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "CellSignalStrength(level=$level, dBm=$dBm, timingAdvance=$timingAdvance)"
}
