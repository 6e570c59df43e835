/*
 * Repeats a Single: after each success the handler gets the value; while the handler's stream
 * emits, the Single runs again, and when it completes the last value is the result.
 * ExponentialDelayProvider gives the delay before a repeat: initial × multiplier^(attempt − 1).
 */
package unnamed

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import org.reactivestreams.Publisher
import kotlin.math.pow

object SingleRepeater {
    fun <T> repeatWhen(source: Single<T>, handler: (Flowable<T>) -> Publisher<*>): Single<T> = Single.defer {
        val results = BehaviorProcessor.create<T>()
        source.doOnSuccess { results.onNext(it) }.toFlowable()
            .repeatWhen { completions -> handler(completions.map { results.value!! }) }
            .lastOrError()
    }
}

class ExponentialDelayProvider(private val initialDelayMs: Long, private val multiplier: Float) : (Any?, Int) -> Long {
    override fun invoke(data: Any?, attempt: Int): Long = (initialDelayMs * multiplier.toDouble().pow(attempt - 1)).toLong()
}
