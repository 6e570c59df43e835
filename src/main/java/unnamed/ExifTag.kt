/*
 * EXIF tags that ExifEditor writes by name.
 */
package unnamed

import android.media.ExifInterface

enum class ExifTag(val attribute: String) {
    DATE_TIME(ExifInterface.TAG_DATETIME)
}
