/*
 * Subscription helpers that route ELM results into separate callbacks. Success and error results
 * are both normal emissions, and each is dispatched by its type. The onError callback receives
 * only stream failures, such as exceptions thrown by the terminal.
 */
package com.example.yx_obd.elm.terminal.async

import io.reactivex.rxkotlin.subscribeBy

import unnamed.ElmCommandResult
import unnamed.ObservableStream
import unnamed.ResultOrError
import unnamed.SingleSource
import unnamed.SubscriptionHandle

object AsyncElmTerminalRxUtils {
    fun <T> SingleSource<ElmCommandResult<T>>.subscribeElmCommandResult(
        onSuccessResult: (ElmCommandResult.Success<out T>) -> Unit,
        onErrorResult: (ElmCommandResult.Error) -> Unit,
        onError: (Throwable) -> Unit
    ): SubscriptionHandle {
        // Exactly one of the three callbacks runs, once.
        return subscribeBy(
            onError = onError,
            onSuccess = {
                when (it) {
                    is ElmCommandResult.Success -> onSuccessResult(it)
                    is ElmCommandResult.Error -> onErrorResult(it)
                }
            }
        )
    }

    fun <T> ObservableStream<ElmCommandResult<T>>.subscribeElmCommandResults(
        onSuccessResult: (ElmCommandResult.Success<out T>) -> Unit,
        onErrorResult: (ElmCommandResult.Error) -> Unit,
        onError: (Throwable) -> Unit
    ) : SubscriptionHandle {
        // Runs for each emission. An error result is normally the last item, because the
        // terminal's streams complete after one.
        return subscribeBy(
            onError = onError,
            onNext = {
                when (it) {
                    is ElmCommandResult.Success -> onSuccessResult(it)
                    is ElmCommandResult.Error -> onErrorResult(it)
                }
            }
        )
    }

    fun SingleSource<ResultOrError>.subscribeElmCommands(
        onSuccessResult: (ResultOrError.Success) -> Unit,
        onErrorResult: (ResultOrError.Failure) -> Unit,
        onError: (Throwable) -> Unit
    ) : SubscriptionHandle {
        // A Failure result still arrives through onSuccess, so it goes to onErrorResult and not to
        // onError.
        return subscribeBy(
            onError = onError,
            onSuccess = {
                when (it) {
                    is ResultOrError.Success -> onSuccessResult(it)
                    is ResultOrError.Failure -> onErrorResult(it)
                }
            }
        )
    }
}
