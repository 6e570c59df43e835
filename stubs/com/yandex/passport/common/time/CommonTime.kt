// Stand-in for the sign-in library's time span (a sign-in service is not rebuilt here): a number
// of hours; toLong() gives milliseconds.
package com.yandex.passport.common.time

class CommonTime(private val hours: Long) {
    fun toLong(): Long = hours * 3_600_000
}
