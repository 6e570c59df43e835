/*
 * System constants read through sysconf. ticksPerSecond is the clock-tick rate (USER_HZ) that
 * /proc CPU times are counted in; where sysconf cannot answer, Linux's fixed USER_HZ of 100 is used.
 */
package unnamed

import android.system.Os
import android.system.OsConstants

object SystemPageSize {
    private const val DEFAULT_TICKS_PER_SECOND = 100L

    fun ticksPerSecond(): Long {
        val ticks = try {
            Os.sysconf(OsConstants._SC_CLK_TCK)
        } catch (e: Throwable) {
            DEFAULT_TICKS_PER_SECOND
        }
        return if (ticks > 0) ticks else DEFAULT_TICKS_PER_SECOND
    }

    fun pageSize(): Long = try {
        Os.sysconf(OsConstants._SC_PAGESIZE)
    } catch (e: Throwable) {
        DEFAULT_PAGE_SIZE
    }.let { if (it > 0) it else DEFAULT_PAGE_SIZE }

    private const val DEFAULT_PAGE_SIZE = 4096L
}
