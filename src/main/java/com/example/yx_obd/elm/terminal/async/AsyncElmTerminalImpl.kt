/*
 * Wraps a blocking terminal in reactive streams. Each request runs on the IO scheduler and is
 * bounded by a hard timeout that produces a Timeout error result instead of a stream failure.
 * Batches send requests strictly one after another and stop at the first error result. Polling
 * repeats one request on a timer. Every stream completes right after emitting the first error that
 * reaches its end.
 */
package com.example.yx_obd.elm.terminal.async

import java.util.concurrent.TimeUnit

import unnamed.ElmCommandResult
import unnamed.ElmRequest
import unnamed.ResultOrError
import unnamed.SyncElmTerminal
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

internal class AsyncElmTerminalImpl(
    private val syncElmTerminal: SyncElmTerminal,
    private val ioScheduler: Scheduler,
    private val computationScheduler: Scheduler
) : AsyncElmTerminal {
    override fun <T> sendRequest(request: ElmRequest<T>): Single<ElmCommandResult<T>> {
        // The blocking call runs only on subscription. A late response is replaced by a Timeout
        // result with no cause, so subscribers never see a timeout exception.
        val elmCommandResult : Single<ElmCommandResult<T>> = Single.fromCallable {
            syncElmTerminal.sendRequest(request)
        }
            .subscribeOn(ioScheduler)
            .observeOn(ioScheduler)
            .timeout(
                request.timeouts.hardTimeoutMillis,
                TimeUnit.MILLISECONDS,
                computationScheduler,
                Single.just(ElmCommandResult.Error.Timeout(null, "elm_request/timeout/hard"))
            )
        return elmCommandResult
    }

    override fun requestCommands(requests: List<ElmRequest<*>>): Single<ResultOrError> {
        // concatMapSingle subscribes to the next request only after the previous result arrives,
        // so commands reach the device in list order.
        val flowable = Observable.fromIterable(requests)
            .concatMapSingle(
                { sendRequest(it) },
                1
            )
        // takeUntil forwards the error result before completing, so the list holds the successes
        // plus at most one trailing error. The size is only a capacity hint for toList.
        val single = flowable.completeOnErrorResult()
            .toList(requests.size.coerceAtLeast(1))
            .map {
                it.aggregateResults()
            }
        return single
    }

    override fun <T> pollCommand(
        request: ElmRequest<T>,
        periodMillis: Long,
        resultFilter: AsyncElmTerminal.ResultFilter<T>?,
        unfilteredResultListener: AsyncElmTerminal.ResultListener<T>?
    ): Observable<ElmCommandResult<T>> {
        // Ticks that arrive while a request is still in flight are dropped, so slow responses
        // never queue up extra requests.
        return Flowable.interval(periodMillis, TimeUnit.MILLISECONDS, computationScheduler)
            .onBackpressureDrop()
            .concatMapSingle({ sendRequest(request) }, 1)
            .doOnNext {
                // Sees every result, including filterable errors that the filter later removes.
                unfilteredResultListener?.onResult(it)
            }
            .filter {
                // With no filter, every result passes. A rejected filterable error is dropped
                // before completeOnErrorResult, so polling continues.
                resultFilter?.run { filterResult(resultFilter, it) } ?: true
            }
            .completeOnErrorResult()
            .toObservable()
    }

    // Errors that are not filterable always pass, so that the stream completes on them.
    private fun <T> filterResult(
        resultFilter: AsyncElmTerminal.ResultFilter<T>,
        result: ElmCommandResult<T>
    ): Boolean {
        return when (result) {
            is ElmCommandResult.Success -> {
                // Successes always pass; the filter is only notified of them.
                resultFilter.onSuccess(result)
                true
            }
            is ElmCommandResult.Error.Filterable -> resultFilter.acceptError(result)
            is ElmCommandResult.Error -> true
        }
    }

    /**
     * The matching error is emitted first and then the stream completes.
     */
    private fun <T> Flowable<ElmCommandResult<T>>.completeOnErrorResult() =
        takeUntil { it is ElmCommandResult.Error }

    /**
     * Same rule as the flowable variant, for observable streams.
     */
    private fun <T> Observable<ElmCommandResult<T>>.completeOnErrorResult() =
        takeUntil { it is ElmCommandResult.Error }

    /**
     * For example, timeoutMillis 1000 and extraTimeoutMillis 200 give a hard limit of 1500 ms,
     * because 300 ms is added for parsing.
     */
    private val ElmRequest.Timeouts.hardTimeoutMillis: Long
        get() = timeoutMillis + extraTimeoutMillis + PARSING_TIMEOUT_ADDITION

    // Stops at the first error result and reports it together with all results.
    private fun List<ElmCommandResult<*>>.aggregateResults(): ResultOrError {
        // For the list [S1, S2, E], this returns Failure with the whole list and E. For [S1, S2],
        // it returns Success with both.
        val successResults = mutableListOf<ElmCommandResult.Success<*>>()
        for (result in this) {
            when (result) {
                is ElmCommandResult.Success -> successResults.add(result)
                is ElmCommandResult.Error -> return ResultOrError.Failure(this, result)
            }
        }
        return ResultOrError.Success(successResults)
    }

    companion object {
        private const val PARSING_TIMEOUT_ADDITION = 300L
    }
}
