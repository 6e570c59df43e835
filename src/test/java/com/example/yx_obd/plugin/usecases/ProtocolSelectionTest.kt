/*
 * Tests InitializeObdUseCase's protocol selection against Car, a terminal whose answer for each
 * protocol is fixed, and tests ObdInitializationParams.shouldRetry against ready-made failed
 * results. The select helper runs start on the trampoline scheduler, so all work happens on the
 * test thread before blockingGet returns. Car records each protocol it is asked to select, so the
 * tests can see where selection stopped and which protocols were skipped.
 */
package com.example.yx_obd.plugin.usecases

import com.example.yx_obd.elm.parsing.ElmResponseParsingException
import com.example.yx_obd.elm.terminal.async.AsyncElmTerminal
import com.example.yx_obd.plugin.handlers.params.ObdInitializationParams
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlin.time.Duration.Companion.seconds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.ElmCommandResult
import unnamed.ElmRequest
import unnamed.ObdCommands
import unnamed.ResultOrError
import unnamed.withTiming

class ProtocolSelectionTest {
    /** A car that answers the OBD commands on some protocols; records the protocols selected. */
    private class Car(private val answers: Map<String, ResultOrError>) : AsyncElmTerminal {
        val selected = mutableListOf<String>()

        override fun requestCommands(requests: List<ElmRequest<*>>): Single<ResultOrError> = Single.fromCallable {
            // The protocol comes from the first request's command with "ATSP" removed, so
            // selection must send that command first. getValue throws for a protocol missing from
            // answers.
            val protocol = requests.first().command.removePrefix("ATSP")
            selected += protocol
            answers.getValue(protocol)
        }

        /**
         * Selection only uses requestCommands; the other methods throw, so any other use fails the
         * test.
         */
        override fun <T> sendRequest(request: ElmRequest<T>) = throw UnsupportedOperationException()

        override fun <T> pollCommand(
            request: ElmRequest<T>,
            periodMillis: Long,
            resultFilter: AsyncElmTerminal.ResultFilter<T>?,
            unfilteredResultListener: AsyncElmTerminal.ResultListener<T>?,
        ): Observable<ElmCommandResult<T>> = throw UnsupportedOperationException()
    }

    /**
     * "answered" is a success holding one numeric result.
     */
    private val answered = ResultOrError.Success(listOf(ElmCommandResult.Success(50.0, "41 0D 32", 5)))

    /**
     * A Filterable parsing failure for the code, whose only result is also its error.
     */
    private fun refused(code: String) = ElmCommandResult.Error.Filterable(ElmResponseParsingException(code), "", 5)
        .let { ResultOrError.Failure(listOf(it), it) }

    /**
     * A timeout is not a parser error, so it is the case that abortOnNonParserErrors acts on.
     */
    private val timedOut = ElmCommandResult.Error.Timeout(null, "elm_request/timeout/hard")
        .let { ResultOrError.Failure(listOf(it), it) }

    /**
     * The protocols "3", "6" and "7" are tried in that order, each with a 1 second limit and one
     * numeric command timed out at 1000 ms.
     */
    private fun select(car: Car, abortOnNonParserErrors: Boolean = true) = InitializeObdUseCase.start(
        car,
        InitializeObdUseCase.StartParams(
            listOf("3", "6", "7"),
            1.seconds,
            listOf(ObdCommands.defaultNumericCommand().withTiming(timeoutMillis = 1000)),
            abortOnNonParserErrors,
        ),
        Schedulers.trampoline(),
    ).blockingGet()

    @Test
    fun selectionStopsAtTheFirstProtocolTheCarAnswersOn() {
        val car = Car(mapOf("3" to refused("obd/non_numeric/unable_to_connect"), "6" to answered, "7" to answered))
        // "3" is refused and "6" answers, so "7" is never tried.
        val result = select(car) as InitializeObdUseCase.InitResult.SuccessResult
        assertEquals("6", result.successProtocolResults.first)
        assertEquals(listOf("3"), result.failedProtocolResults.map { it.first })
        assertEquals(listOf("3", "6"), car.selected)
    }

    @Test
    fun aNonParserErrorAbortsSelectionUnlessToldOtherwise() {
        val answers = mapOf("3" to timedOut, "6" to answered, "7" to answered)
        val aborted = Car(answers)
        // The timeout on "3" aborts selection, so no other protocol is tried.
        assertTrue(select(aborted) is InitializeObdUseCase.InitResult.FailedResult)
        assertEquals(listOf("3"), aborted.selected)

        val goesOn = Car(answers)
        // With aborting off, the timeout on "3" is passed over like a refusal, and "6" is
        // selected.
        assertEquals("6", (select(goesOn, abortOnNonParserErrors = false) as InitializeObdUseCase.InitResult.SuccessResult)
            .successProtocolResults.first)
    }

    @Test
    fun onlyAllowedParserErrorsAreRetriedAndOnlyWhileAttemptsRemain() {
        // The failures are named by their index ("0", "1", ...), the way selection results name
        // protocols.
        fun failed(vararg results: ResultOrError.Failure) =
            InitializeObdUseCase.InitResult.FailedResult(results.mapIndexed { i, it -> "$i" to it })
        val noData = failed(refused("obd/non_numeric/no_data"), refused("obd/non_numeric/can_error"))
        val shortBuffer = failed(refused("obd/short_buffer"))

        val defaults = ObdInitializationParams.parse(mapOf("maxAttempts" to 3))
        // With maxAttempts 3, attempts 0 and 1 may retry but attempt 2 may not, since no attempts
        // would remain.
        assertEquals(listOf(true, true, false), (0..2).map { defaults.shouldRetry(noData, it) })
        // One failure that is not retryable, here the timeout, stops the retry even beside an
        // allowed no_data.
        assertEquals(false, defaults.shouldRetry(failed(refused("obd/non_numeric/no_data"), timedOut), 0))
        // "obd/short_buffer" is not among the errors retried by default.
        assertEquals(false, defaults.shouldRetry(shortBuffer, 0))

        val all = ObdInitializationParams.parse(mapOf("maxAttempts" to 3, "retryAllParserErrors" to true))
        // With retryAllParserErrors set, any parser error is retried, including short_buffer.
        assertEquals(true, all.shouldRetry(shortBuffer, 0))

        val listed = ObdInitializationParams.parse(mapOf("maxAttempts" to 3, "retryableErrors" to listOf("obd/short_buffer")))
        // A "retryableErrors" list replaces the defaults: short_buffer becomes retryable, and
        // no_data no longer is.
        assertEquals(listOf(true, false), listOf(shortBuffer, noData).map { listed.shouldRetry(it, 0) })
    }
}
