/*
 * Event flows are kotlinx's shared flows: a read-only one and the one that emits.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

typealias EventFlow<T> = SharedFlow<T>

typealias MutableEventFlow<T> = MutableSharedFlow<T>

/** A flow that replays the last [replay] events to new collectors. */
fun <T> mutableEventFlow(
    replay: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
): MutableEventFlow<T> = MutableSharedFlow(replay, 0, onBufferOverflow)
