/*
 * Watches every polled speed result of one forwarding session and sums it up as SpeedStatistics.
 * Results in a row of the same kind form one interval (a run of successes or of errors); an
 * interval lasts from its first result to the first result of the next one, or to now while it
 * is open. Examples are kept as ExampleConfig says; parser error codes are counted.
 */
package unnamed

import com.example.yx_obd.common.SpeedStatistics
import com.example.yx_obd.elm.terminal.async.AsyncElmTerminal

/**
 * Built only through create; durationMillis in statistics counts from construction, so a new
 * session needs a new instance.
 */
class SpeedSession private constructor(
    private val exampleOptions: ExampleConfig.Options,
) : AsyncElmTerminal.ResultListener<Double> {
    private val startedAt = System.currentTimeMillis()
    private var resultCount = 0
    private var errorCount = 0
    private var resultIntervalCount = 0
    private var errorIntervalCount = 0
    private var successIntervalsMillis = 0L
    private var maxSuccessMillis = 0L
    private var maxErrorMillis = 0L
    /**
     * Kind of the open interval: null before the first result, so the first result always opens an
     * interval and closes nothing.
     */
    private var intervalIsSuccess: Boolean? = null
    private var intervalStart = 0L
    private val examples = mutableListOf<ElmCommandResult<*>>()
    private var lastExampleAt: Long? = null
    private val parsingErrors = linkedMapOf<String, Int>()
    private var lastError: ElmCommandResult.Error? = null

    /**
     * Synchronized with statistics, so a snapshot never sees an interval switched but its counters
     * not yet updated.
     */
    @Synchronized
    override fun onResult(result: ElmCommandResult<out Double>) {
        val now = System.currentTimeMillis()
        val success = result is ElmCommandResult.Success
        // Trace: a success at 0 ms opens run one, a success at 100 adds to it, and an error at 250
        // closes it with 250 ms and opens error run one.
        if (intervalIsSuccess != success) {
            closeInterval(now)
            intervalIsSuccess = success
            intervalStart = now
            if (success) resultIntervalCount++ else errorIntervalCount++
        }
        when (result) {
            is ElmCommandResult.Success -> resultCount++
            is ElmCommandResult.Error -> {
                errorCount++
                lastError = result
                if (result is ElmCommandResult.Error.Filterable) {
                    // Only Filterable errors are tallied by code; other errors raise errorCount
                    // and lastError alone.
                    parsingErrors[result.code] = (parsingErrors[result.code] ?: 0) + 1
                }
            }
        }
        keepExample(result, now)
    }

    @Synchronized
    fun statistics(): SpeedStatistics {
        val now = System.currentTimeMillis()
        val open = if (intervalIsSuccess == null) 0L else now - intervalStart
        // The open run counts as if it ended now: closed successes of 300 ms plus an open one of
        // 100, over two runs, average 200.
        val successTotal = successIntervalsMillis + if (intervalIsSuccess == true) open else 0L
        return SpeedStatistics(
            resultCount = resultCount,
            errorCount = errorCount,
            resultIntervalCount = resultIntervalCount,
            errorIntervalCount = errorIntervalCount,
            durationMillis = now - startedAt,
            avgSuccessDurationMillis = if (resultIntervalCount == 0) 0L else successTotal / resultIntervalCount,
            maxSuccessDurationMillis = maxOf(maxSuccessMillis, if (intervalIsSuccess == true) open else 0L),
            maxErrorDurationMillis = maxOf(maxErrorMillis, if (intervalIsSuccess == false) open else 0L),
            examples = examples.toList(),
            parsingErrors = parsingErrors.toMap(),
            lastError = lastError,
        )
    }

    private fun closeInterval(now: Long) {
        val length = now - intervalStart
        when (intervalIsSuccess) {
            true -> {
                successIntervalsMillis += length
                maxSuccessMillis = maxOf(maxSuccessMillis, length)
            }
            // Error runs only feed the maximum; no total or average of them is kept.
            false -> maxErrorMillis = maxOf(maxErrorMillis, length)
            null -> Unit
        }
    }

    private fun keepExample(result: ElmCommandResult<*>, now: Long) {
        // A null maxCount keeps no examples; a null interval keeps results back to back until
        // maxCount is reached.
        val maxCount = exampleOptions.maxCount ?: return
        if (examples.size >= maxCount) return
        val interval = exampleOptions.intervalMillis
        val last = lastExampleAt
        // With an interval of 1000, results at 0, 500 and 1200 keep the first and last; the
        // skipped one does not move lastExampleAt.
        if (interval != null && last != null && now - last < interval) return
        examples += result
        lastExampleAt = now
    }

    companion object {
        fun create(exampleOptions: ExampleConfig.Options) = SpeedSession(exampleOptions)
    }
}
