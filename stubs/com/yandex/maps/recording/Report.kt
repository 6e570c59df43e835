// Stand-in for the Yandex Maps recording library (maps.recording): a plain data object with the
// fields the plugin's mappers read.
package com.yandex.maps.recording

class Report(
    val displayName: Any? = null,
    val isFinished: Any? = null,
    val isHasMarkedProblem: Any? = null,
    private val problemMarks: Any? = null,
    private val data: Any? = null,
    val endTime: Any? = null,
    val startTime: Any? = null,
    val issueId: Any? = null
) {
    fun problemMarks() = problemMarks

    fun data() = data
}
