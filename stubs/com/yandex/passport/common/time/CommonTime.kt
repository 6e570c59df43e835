// Stand-in for the sign-in library's time (a sign-in service is not rebuilt here): a span or an
// instant in milliseconds, made from hours (the first argument), seconds or milliseconds; it adds,
// compares, and toLong() / toEpochMilliseconds() give the milliseconds.
package com.yandex.passport.common.time

class CommonTime(hours: Number = 0, seconds: Number = 0, millis: Number = 0) : Comparable<CommonTime> {
    private val total = hours.toLong() * 3_600_000 + seconds.toLong() * 1000 + millis.toLong()

    fun toLong(): Long = total

    fun toEpochMilliseconds(): Long = total

    operator fun plus(other: CommonTime) = CommonTime(millis = total + other.total)

    override fun compareTo(other: CommonTime) = total.compareTo(other.total)
}
