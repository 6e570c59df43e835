/*
 * Tracks recent request failures and says whether new requests should be held back until a
 * deadline passes. recordError stores the error, counts it and moves blockedUntilMs forward.
 * isBlocked compares that deadline with the injected clock, and reset clears everything after a
 * success. Deadlines and readings come from the same provider, so it must be one steady time
 * source for the life of the object.
 */
package ru.yandex.yx_antirobot.pigeon

import android.os.SystemClock
import java.util.concurrent.TimeUnit
import ru.yandex.mt.antirobot.ServerNonFunctionalException
import unnamed.ErrorPolicy

/**
 * Реализация [ErrorPolicy].
 *
 * Параметры:
 * - [maxErrorTimeoutMs] — Максимальное время блокировки после ошибки (в мс).
 * - [errorTimeoutMultiplierMs] — Базовый множитель для экспоненциального времени блокировки.
 * - [errorTimestampMsProvider] — Функция, возвращающая текущее время в мс (например, SystemClock.uptimeMillis()).
 *
 * Потокобезопасность:
 * - Все изменяющие методы синхронизированы через synchronized(this).
 */
internal class ErrorPolicyImpl(
    private val maxErrorTimeoutMs: Long = TimeUnit.MINUTES.toMillis(10L),
    private val errorTimeoutMultiplierMs: Long = TimeUnit.SECONDS.toMillis(10L),
    private val errorTimestampMsProvider: () -> Long = SystemClock::uptimeMillis,
    private val vendorUnavailableTimeoutMs: Long = TimeUnit.MINUTES.toMillis(10L),
    private val serverNonFunctionalTimeoutMs: Long = TimeUnit.MINUTES.toMillis(10L),
    private val vendorNonFunctionalTimeoutMs: Long = TimeUnit.MINUTES.toMillis(10L),
) : ErrorPolicy {

    /**
     * A block needs both a stored error and a future deadline, so after reset this is false even
     * if the clock runs backwards.
     */
    @get:Synchronized
    override val isBlocked: Boolean
        get() = lastError != null && blockedUntilMs > errorTimestampMsProvider()

    @get:Synchronized
    override var lastError: Throwable? = null
        private set

    /**
     * Counts errors since the last reset, including ones that get the fixed server timeout, so
     * those still lengthen later backoffs.
     */
    private var failureCount = 0
    private var blockedUntilMs: Long = 0

    /**
     * Read without the lock; it turns negative once the block has expired.
     */
    val remainingMillis: Long
        get() = blockedUntilMs - errorTimestampMsProvider()

    @Synchronized
    override fun recordError(error: Throwable) {
        lastError = error
        // Incremented before the shift, so the first error already waits twice the multiplier.
        failureCount++

        val timeoutMs = when(error) {
            is ServerNonFunctionalException -> serverNonFunctionalTimeoutMs
            else -> {
                // Если была серия неудачных попыток, то каждая следующая дает сдвиг
                // в степени двойки и таким образом ограничивает частоту запросов из-за неудачных ошибок
                val nextDelay = (1 shl (failureCount)) * errorTimeoutMultiplierMs
                // With the defaults, errors one to five give 20, 40, 80, 160 and 320 seconds; the
                // sixth gives 640 seconds and is cut to 600.
                nextDelay.coerceAtMost(maxErrorTimeoutMs)
            }
        }
        // Each error replaces the deadline measured from now rather than extending the old one.
        blockedUntilMs = errorTimestampMsProvider() + timeoutMs
    }

    @Synchronized
    override fun reset() {
        failureCount = 0
        blockedUntilMs = 0
        lastError = null
    }
}
