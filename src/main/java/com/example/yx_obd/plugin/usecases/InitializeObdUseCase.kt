/*
 * Tries OBD protocols one after another on an ELM terminal until one initializes, and reports
 * which protocol won and which failed before it. start turns each protocol into a request list
 * through buildCommandList and sends the lists in order, one at a time. It stops on the first
 * success or, when configured, on the first non-parser error, and folds the collected pairs with
 * toResult. subscribeObdInitializationUseCase splits the resulting Single into success, failed and
 * error callbacks.
 */
package com.example.yx_obd.plugin.usecases

import com.example.yx_obd.elm.terminal.async.AsyncElmTerminal
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import ru.yandex.taxi.common.optional.Optional
import unnamed.ElmCommandResult
import unnamed.ObdCommand
import unnamed.ObdCommands
import unnamed.ObdRequests
import unnamed.Optionals
import unnamed.ResultOrError
import unnamed.Timeouts
import kotlin.time.Duration

/**
 * 初始化OBD设备
 */
internal object InitializeObdUseCase {

    /**
     * A null entry in protocols means the commands run without selecting a protocol first, and
     * protocols are tried in list order.
     */
    class StartParams(
        val protocols: List<String?>,
        val protocolCommandTimeout: Duration,
        val protocolCommands: List<ObdCommand<*>>,
        val abortProtocolSelectionOnNonParserErrors: Boolean,
    )

    sealed interface InitResult {
        class SuccessResult(
            val successProtocolResults: Pair<String?, ResultOrError.Success>,
            val failedProtocolResults: List<Pair<String?, ResultOrError.Failure>>
        ) : InitResult

        /**
         * Also produced when protocols is empty, in which case the failure list is empty too.
         */
        class FailedResult(
            val failedProtocolResults: List<Pair<String?, ResultOrError.Failure>>
        ) : InitResult
    }

    /**
     * protocolCommandTimeout is applied only to the protocol-select request built here, converted
     * to milliseconds; protocolCommands keep whatever timeouts they were built with.
     */
    private fun buildCommandList(protocol: String?, params: StartParams): List<ObdCommand<*>> {
        return if (protocol == null) {
            params.protocolCommands
        } else {
            // Select the protocol first, then run the protocol commands
            listOf(
                ObdRequests.create(
                    ObdCommands.Protocol.select(protocol),
                    0,
                    Timeouts.toMillis(params.protocolCommandTimeout)
                )
            ) + params.protocolCommands
        }
    }

    /**
     * Walks the pairs in order, collecting failures until the first success; for example, [A
     * fails, B succeeds] gives SuccessResult(B, [A]), while [A fails, B fails] gives
     * FailedResult([A, B]).
     */
    private fun List<Pair<String?, ResultOrError>>.toResult(): InitResult {
        val failedResults = ArrayList<Pair<String?, ResultOrError.Failure>>()
        for ((protocol, result) in this) {
            if (result is ResultOrError.Failure) {
                failedResults.add(protocol to result)
                continue
            }
            if (result is ResultOrError.Success) {
                return InitResult.SuccessResult(
                    successProtocolResults = protocol to result,
                    failedProtocolResults = failedResults
                )
            }
        }
        return InitResult.FailedResult(failedResults)
    }

    /**
     * 开启初始化
     */
    fun start(
        terminal: AsyncElmTerminal,
        params: StartParams,
        ioScheduler: Scheduler
    ): Single<InitResult> {
        // RxJava 2 rejects null items, so nullable protocol names are wrapped before entering the
        // Flowable. takeUntil passes the stopping pair through and then cancels upstream, so with
        // concatMapSingle's prefetch of 1, later protocols are never sent.
        return Flowable.fromIterable(params.protocols.map { Optionals.wrap(it) })
            .subscribeOn(ioScheduler)
            .concatMapSingle(
                { inputValue: Optional<String> ->
                    with(Optionals.unwrap(inputValue)) protocol@{
                        // this@protocol is the unwrapped, possibly null protocol name, paired with
                        // its terminal result so toResult can attribute each failure to its
                        // protocol.
                        buildCommandList(this@protocol, params).let { obdRequests ->
                            terminal.requestCommands(obdRequests).map {
                                return@map this@protocol to it
                            }
                        }
                    }
                },
                1
            )
            // Stop at the first success, or at a non-parser error when aborting is enabled
            .takeUntil(Predicate<Pair<String?, ResultOrError>> { (_, value) ->
                when (value) {
                    is ResultOrError.Success -> true
                    is ResultOrError.Failure -> when (value.error) {
                        is ElmCommandResult.Error.Filterable -> false
                        else -> params.abortProtocolSelectionOnNonParserErrors
                    }
                }
            })
            .toList()
            .map { it.toResult() }
    }

    /**
     * 订阅初始化使用事件
     */
    fun Single<InitResult>.subscribeObdInitializationUseCase(
        onSuccessResult: (InitResult.SuccessResult) -> Unit,
        onErrorResult: (InitResult.FailedResult) -> Unit,
        onError: (Throwable) -> Unit,
    ): Disposable {
        // A stream failure goes to onError, whereas a FailedResult is a normal success value of
        // the Single and goes to onErrorResult.
        return subscribeBy(
            onError = onError,
            onSuccess = {
                when(it) {
                    is InitResult.FailedResult -> onErrorResult(it)
                    is InitResult.SuccessResult -> onSuccessResult(it)
                }
            }
        )
    }
}
