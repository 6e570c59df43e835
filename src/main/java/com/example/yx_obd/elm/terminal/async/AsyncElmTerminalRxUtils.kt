/*
 * Subscription helpers that route ELM results into separate callbacks. Success and error results
 * are both normal emissions, and each is dispatched by its type. The onThrowable callback receives
 * only stream failures, such as exceptions thrown by the terminal.
 */
package com.example.yx_obd.elm.terminal.async

import io.reactivex.rxkotlin.subscribeBy

import unnamed.ElmCommandResult
import unnamed.ResultOrError
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

object AsyncElmTerminalRxUtils {
    fun <T> subscribeElmCommandResult(
        source: Single<ElmCommandResult<T>>,
        onSuccess: (ElmCommandResult.Success<out T>) -> Unit,
        onFailure: (ElmCommandResult.Error) -> Unit,
        onThrowable: (Throwable) -> Unit
    ): Disposable {
        // Exactly one of the three callbacks runs, once.
        return source.subscribeBy(
            onError = onThrowable,
            onSuccess = {
                when (it) {
                    is ElmCommandResult.Success -> onSuccess(it)
                    is ElmCommandResult.Error -> onFailure(it)
                }
            }
        )
    }

    fun <T> subscribeElmCommandResults(
        source: Observable<ElmCommandResult<T>>,
        onNextItem: (ElmCommandResult.Success<out T>) -> Unit,
        onFailure: (ElmCommandResult.Error) -> Unit,
        onThrowable: (Throwable) -> Unit
    ) : Disposable {
        // Runs for each emission. An error result is normally the last item, because the
        // terminal's streams complete after one.
        return source.subscribeBy(
            onError = onThrowable,
            onNext = {
                when (it) {
                    is ElmCommandResult.Success -> onNextItem(it)
                    is ElmCommandResult.Error -> onFailure(it)
                }
            }
        )
    }

    fun subscribeElmCommands(
        source: Single<ResultOrError>,
        onSuccess: (ResultOrError.Success) -> Unit,
        onFailure: (ResultOrError.Failure) -> Unit,
        onThrowable: (Throwable) -> Unit
    ) : Disposable {
        // A Failure result still arrives through onSuccess, so it goes to onFailure and not to
        // onThrowable.
        return source.subscribeBy(
            onError = onThrowable,
            onSuccess = {
                when (it) {
                    is ResultOrError.Success -> onSuccess(it)
                    is ResultOrError.Failure -> onFailure(it)
                }
            }
        )
    }
}
