// A speed, kept in metres per second.
package unnamed

data class SpeedUnits(val mps: Double) {
    companion object {
        fun fromMps(mps: Double) = SpeedUnits(mps)
    }
}
