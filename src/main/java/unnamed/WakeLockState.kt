// The wakelock Pigeon API's isEnabled answer.
package unnamed

data class WakeLockState(val enabled: Boolean?) {
    fun toList(): List<Any?> = listOf(enabled)
}
