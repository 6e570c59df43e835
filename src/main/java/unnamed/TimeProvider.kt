/*
 * The wall clock that DateUtilsKt compares dates with.
 */
package unnamed

open class TimeProvider {
    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    companion object {
        private val system = TimeProvider()

        @JvmStatic
        fun get(): TimeProvider = system
    }
}
