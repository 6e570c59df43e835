/*
 * Keeps a time-ordered list of speed samples behind a ReentrantReadWriteLock. Writers append, trim
 * or clear under the write lock, and readers pass a mapper that sees the list under the read lock.
 * The lock cannot be upgraded, so every writer first drops the read holds its own thread has,
 * takes the write lock, and restores those holds before releasing it. A write made from inside a
 * read mapper therefore does not deadlock.
 */
package unnamed

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

internal class SpeedHistoryBuffer() : SpeedHistory {
    private val rwLock = ReentrantReadWriteLock()
    private val speeds = ArrayList<SpeedSample>()

    /**
     * Keeps timestamps strictly increasing: a sample whose timestamp equals or precedes the last
     * one is dropped.
     */
    private fun appendSpeed(speed: SpeedSample) {
        val lastSpeed = speeds.lastOrNull()
        if (lastSpeed == null || lastSpeed.timestamp < speed.timestamp) {
            speeds.add(speed)
        }
    }

    /**
     * Drops the oldest samples while the span exceeds time, always keeping at least one:
     * timestamps 0, 500, 1200 with time 1000 lose 0 and keep a 700 ms span.
     */
    private fun trimByDuration(time: Long) {
        while (speeds.size >= 2 && speeds.last().timestamp - speeds.first().timestamp > time) {
            speeds.removeAt(0)
        }
    }

    private fun trimBySize(size: Int) {
        while (speeds.size > size) {
            speeds.removeAt(0)
        }
    }

    /**
     * The size limit applies before the duration; a null limit skips that trim. Limits are not
     * stored, so later addSpeed calls do not trim.
     */
    private fun trimToLimits(sizeLimit: Int?, timeLimit: Long?) {
        sizeLimit?.let { trimBySize(it) }
        timeLimit?.let { trimByDuration(timeLimit) }
    }
    override fun setLimits(size: Int?, durationMillis: Long?) {
        // Read holds are counted only when this thread has no write lock, since a write holder can
        // take the lock again directly. The same count is re-taken before the write lock is
        // released, leaving the caller as it was.
        val readLock = rwLock.readLock()
        val readLockHeldCount =
            if (rwLock.writeHoldCount == 0) rwLock.readHoldCount else 0
        repeat(readLockHeldCount) { readLock.unlock() }
        rwLock.writeLock().run {
            lock()
            try {
                trimToLimits(sizeLimit = size, timeLimit = durationMillis)
            } finally {
                repeat(readLockHeldCount) { readLock.lock() }
                unlock()
            }
        }
    }

    override fun addSpeed(speed: SpeedSample) {
        val readLock = rwLock.readLock()
        val readLockHeldCount =
            if (rwLock.writeHoldCount == 0) rwLock.readHoldCount else 0
        repeat(readLockHeldCount) { readLock.unlock() }
        rwLock.writeLock().run {
            lock()
            try {
                appendSpeed(speed = speed)
            } finally {
                repeat(readLockHeldCount) { readLock.lock() }
                unlock()
            }
        }
    }

    /**
     * The mapper receives the live backing list, valid only while the read lock is held.
     */
    override fun <T> read(mapper: (List<SpeedSample>) -> T): T {
        return rwLock.readLock().withLock { mapper(speeds) }
    }

    override fun clear() {
        val readLock = rwLock.readLock()
        val readLockHeldCount =
            if (rwLock.writeHoldCount == 0) rwLock.readHoldCount else 0
        repeat(readLockHeldCount) { readLock.unlock() }
        rwLock.writeLock().run {
            lock()
            try {
                speeds.clear()
            } finally {
                repeat(readLockHeldCount) { readLock.lock() }
                unlock()
            }
        }
    }

}
