// The wakelock Pigeon API's toggle argument: whether the screen is kept on.
package unnamed

data class WakeLockMessage(val enable: Boolean?) {
    companion object {
        fun fromList(list: List<*>) = WakeLockMessage(list.getOrNull(0) as Boolean?)
    }
}
