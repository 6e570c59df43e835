/*
 * What a speed-forwarding session saw: counts of results and errors, how many runs (intervals) of
 * consecutive results and of consecutive errors there were, how long the session and those runs
 * lasted, a few example results, parser error codes with their counts, and the last error.
 */
package com.example.yx_obd.common

import unnamed.ElmCommandResult

class SpeedStatistics(
    val resultCount: Int,
    val errorCount: Int,
    val resultIntervalCount: Int,
    val errorIntervalCount: Int,
    val durationMillis: Long,
    val avgSuccessDurationMillis: Long,
    val maxSuccessDurationMillis: Long,
    val maxErrorDurationMillis: Long,
    val examples: List<ElmCommandResult<*>>,
    val parsingErrors: Map<String, Int>,
    val lastError: ElmCommandResult.Error?,
)
