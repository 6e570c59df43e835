/*
 * Shared date formats, plus Date extensions that compare calendar fields: same day, month or year
 * for two dates, and whether a date falls today or tomorrow by the injected clock. Each check
 * builds new Calendar instances in the default time zone, so results depend on the device zone.
 * The formats use the default locale at load time.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * SimpleDateFormat keeps internal parsing state, so use from several threads at once needs outside
 * coordination.
 */
val timeFormat = SimpleDateFormat("HH:mm")
val dayFormat = SimpleDateFormat("d")
val dayMonthFormat = SimpleDateFormat("d MMMM")
val dayMonthTimeFormat = SimpleDateFormat("d MMMM HH:mm")
val fullDateFormat = SimpleDateFormat("d MMMM yyyy")
val fullDateTimeFormat = SimpleDateFormat("d MMMM yyyy HH:mm")
/**
 * Fetched once when the file loads; its current time is read again on every today or tomorrow
 * check.
 */
private val clock = TimeProvider.get()

fun Date.isSameDay(date: Date): Boolean = compareDay(this, date)

fun Date.isSameMonth(date: Date): Boolean = compareMonth(this, date)

fun Date.isSameYear(date: Date): Boolean = compareYear(this, date)

fun Date.isToday(): Boolean = compareWithToday(this)

fun Date.isTomorrow(): Boolean = compareWithTomorrow(this)

/**
 * Day of year repeats every year, so the year is compared too: 10 January 2023 and 10 January 2024
 * both give day 10, but their years differ, so the result is false.
 */
private fun compareDay(dateOne: Date, dateOther: Date): Boolean {
    val calendarOne = Calendar.getInstance()
        .apply { time = dateOne }
    val calendarOther = Calendar.getInstance()
        .apply { time = dateOther }

    val dayOfYearOne = calendarOne.get(Calendar.DAY_OF_YEAR)
    val dayOfYearOther = calendarOther.get(Calendar.DAY_OF_YEAR)

    val yearOne = calendarOne.get(Calendar.YEAR)
    val yearOther = calendarOther.get(Calendar.YEAR)

    return dayOfYearOne == dayOfYearOther && yearOne == yearOther
}

/**
 * MONTH is zero-based, but both sides use the same scale; the year check stops May 2023 from
 * matching May 2024.
 */
private fun compareMonth(dateOne: Date, dateOther: Date): Boolean {
    val calendarOne = Calendar.getInstance()
        .apply { time = dateOne }
    val calendarOther = Calendar.getInstance()
        .apply { time = dateOther }

    val monthOne = calendarOne.get(Calendar.MONTH)
    val monthOther = calendarOther.get(Calendar.MONTH)

    val yearOne = calendarOne.get(Calendar.YEAR)
    val yearOther = calendarOther.get(Calendar.YEAR)

    return monthOne == monthOther && yearOne == yearOther
}

private fun compareYear(dateOne: Date, dateOther: Date): Boolean {
    val calendarOne = Calendar.getInstance()
        .apply { time = dateOne }
    val calendarOther = Calendar.getInstance()
        .apply { time = dateOther }

    val yearOne = calendarOne.get(Calendar.YEAR)
    val yearOther = calendarOther.get(Calendar.YEAR)

    return yearOne == yearOther
}


/**
 * Uses the same day and year rule as compareDay, with the clock's current time as one side.
 */
private fun compareWithToday(date: Date): Boolean {
    val today = Calendar.getInstance()
        .apply { timeInMillis = clock.currentTimeMillis() }
    val otherDay = Calendar.getInstance()
        .apply { time = date }
    return today.get(Calendar.DAY_OF_YEAR) == otherDay.get(Calendar.DAY_OF_YEAR)
            && today.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR)
}

/**
 * Calendar.add carries into the year: from 31 December 2023 it moves to 1 January 2024 (day 1,
 * year 2024), so a date next January still matches.
 */
private fun compareWithTomorrow(date: Date): Boolean {
    val tomorrow = Calendar.getInstance()
        .apply { timeInMillis = clock.currentTimeMillis() }
        .apply { add(Calendar.DAY_OF_YEAR, 1) }
    val otherDay = Calendar.getInstance()
        .apply { time = date }
    return tomorrow.get(Calendar.DAY_OF_YEAR) == otherDay.get(Calendar.DAY_OF_YEAR)
            && tomorrow.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR)
}
