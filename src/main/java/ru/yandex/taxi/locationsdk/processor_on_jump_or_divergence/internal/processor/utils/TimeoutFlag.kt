/*
 * Builds a cold boolean flow that reports whether a timeout has run out; each collector starts its
 * own timer.
 */
package ru.yandex.taxi.locationsdk.processor_on_jump_or_divergence.internal.processor.utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlin.time.Duration

// Emits false, then true once the timeout has elapsed; a non-positive timeout is already expired.
internal fun timeoutFlagFlow(timeout: Duration): Flow<Boolean> {
    // Zero or negative durations skip the delay, so collectors see only true and never false.
    return if (timeout.isPositive()) {
        flow {
            emit(false)
            delay(timeout)
            emit(true)
        }
    } else {
        flowOf(true)
    }
}
