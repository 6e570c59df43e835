/*
 * Reactive contract for sending ELM requests: a single request, an ordered batch that yields
 * Success or Failure, or a polled request with optional filtering and a listener that sees every
 * result.
 */
package com.example.yx_obd.elm.terminal.async

import unnamed.ElmCommandResult
import unnamed.ElmRequest
import unnamed.ResultOrError
import io.reactivex.Observable
import io.reactivex.Single

interface AsyncElmTerminal {
    fun <T> sendRequest(request: ElmRequest<T>): Single<ElmCommandResult<T>>
    fun requestCommands(requests: List<ElmRequest<*>>): Single<ResultOrError>
    fun <T> pollCommand(
        request: ElmRequest<T>,
        periodMillis: Long,
        resultFilter: ResultFilter<T>?,
        unfilteredResultListener: ResultListener<T>?
    ): Observable<ElmCommandResult<T>>

    /**
     * Receives every polled result before filtering.
     */
    fun interface ResultListener<T> {
        fun onResult(result: ElmCommandResult<out T>)
    }

    /**
     * Decides which polled results reach subscribers. Successes are only reported to it.
     */
    interface ResultFilter<T> {
        fun onSuccess(result: ElmCommandResult.Success<out T>)
        /**
         * Returning false drops this error and keeps polling. Returning true passes it on and ends
         * the stream.
         */
        fun acceptError(error: ElmCommandResult.Error.Filterable) : Boolean
    }
}
