/*
 * One photo save for PhotoSaver: the image bytes and target file, the optional EXIF values (GPS
 * time in epoch millis, EXIF date-time text) and the optional size and JPEG quality (0 = unset).
 */
package unnamed

import java.io.File

class PhotoSaveArgs(
    val imageBytes: ByteArray,
    val file: File,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val gpsTime: Long? = null,
    val dateTime: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val quality: Int = 0
)
