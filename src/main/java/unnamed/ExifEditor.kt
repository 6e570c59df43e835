/*
 * Collects EXIF attributes (GPS position and time, tags) and writes them into an image file on
 * disk with android.media.ExifInterface; writeTo throws IOException when the file can't take them.
 */
package unnamed

import android.media.ExifInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class ExifEditor {
    private val attributes = linkedMapOf<String, String>()

    fun setGpsTimestamp(millis: Long) {
        attributes[ExifInterface.TAG_GPS_DATESTAMP] = format("yyyy:MM:dd", millis, UTC)
        attributes[ExifInterface.TAG_GPS_TIMESTAMP] = format("HH:mm:ss", millis, UTC)
    }

    fun setLatLong(latitude: Double, longitude: Double) {
        attributes[ExifInterface.TAG_GPS_LATITUDE] = degrees(latitude)
        attributes[ExifInterface.TAG_GPS_LATITUDE_REF] = if (latitude < 0) "S" else "N"
        attributes[ExifInterface.TAG_GPS_LONGITUDE] = degrees(longitude)
        attributes[ExifInterface.TAG_GPS_LONGITUDE_REF] = if (longitude < 0) "W" else "E"
    }

    fun buildTag(tag: ExifTag, value: String): Pair<ExifTag, String> = tag to value

    fun setTag(tag: Pair<ExifTag, String>) {
        attributes[tag.first.attribute] = tag.second
    }

    fun writeTo(path: String) {
        val exif = ExifInterface(path)
        attributes.forEach { (name, value) -> exif.setAttribute(name, value) }
        exif.saveAttributes()
    }

    companion object {
        private val UTC = TimeZone.getTimeZone("UTC")

        /** EXIF date-time text ("yyyy:MM:dd HH:mm:ss", local time) of epoch millis. */
        fun dateTime(millis: Long): String = format("yyyy:MM:dd HH:mm:ss", millis, TimeZone.getDefault())

        private fun format(pattern: String, millis: Long, zone: TimeZone): String =
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = zone }.format(Date(millis))

        /** Degrees as EXIF rationals "d/1,m/1,s/10000". */
        private fun degrees(value: Double): String {
            val seconds = Math.round(abs(value) * 3600 * 10000)
            return "${seconds / 36000000}/1,${seconds / 600000 % 60}/1,${seconds % 600000}/10000"
        }
    }
}
