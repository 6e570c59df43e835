/*
 * Saves image bytes to a file and then writes EXIF metadata into that saved file. savePhoto builds
 * save options and passes the bytes, size and target file to PictureSaverHelper. Only when that
 * helper reports onSaved does ExifWriter fill an ExifEditor with GPS and date values from the same
 * PhotoSaveArgs, so metadata is always applied to a file already on disk. A save failure goes
 * straight to onError.
 */
package com.example.flutter_protector_sdk.photo

import android.content.Context
import java.io.File
import unnamed.Builder
import unnamed.ExifAttributesWriter
import unnamed.ExifEditor
import unnamed.ExifTag
import unnamed.PhotoSaveArgs

class PhotoSaver {
  private val pluginName = "PictureSaverPlatformPlugin"

  fun savePhoto(
    context: Context,
    args: PhotoSaveArgs,
    onSuccess: (File) -> Unit,
    onError: (Throwable) -> Unit
  ) {
    val width = args.width
    val height = args.height
    val quality = args.quality
    val file = args.file
    val imageBytes = args.imageBytes

    val options = Builder().withDefaults()

    // A quality of zero or below counts as unset: 0 falls back to the default quality, while 85 is
    // passed through.
    if (quality > 0) {
      options.setQuality(quality)
    } else {
      options.useDefaultQuality()
    }

    PictureSaverHelper(context)
      .withOptions(options)
      .save(
        imageBytesProvider = { imageBytes },
        width = width,
        height = height,
        destFile = file,
        actionFinished = object : PictureSaverHelper.Callback {
          override fun onSaved() {
            val exifWriter = createExifWriter(args, onError)
            // The writer fills the editor before writeTo persists it to the saved file's path, and
            // onSuccess runs only after that write returns.
            ExifEditor().apply {
              exifWriter.write(this)
              writeTo(file.absolutePath)
              onSuccess.invoke(file)
            }
          }

          override fun onFailed(e: Throwable) {
            onError.invoke(e)
          }
        }
      )
  }

  private fun createExifWriter(request: PhotoSaveArgs, onError: (Throwable) -> Unit): ExifAttributesWriter {
    return ExifWriter(request, onError, this)
  }

  private class ExifWriter(
    request: PhotoSaveArgs,
    private val onError: (Throwable) -> Unit,
    private val photoSaver: PhotoSaver
  ) : ExifAttributesWriter {
    private val gpsTime = request.gpsTime
    private val latitude = request.latitude
    private val longitude = request.longitude
    private val dateTime = request.dateTime

    /**
     * Each attribute is optional and is skipped when null; location is written only when both
     * latitude and longitude are present, so a lone latitude writes nothing.
     */
    override fun write(exif: ExifEditor) {

      // paint gps location
      gpsTime?.let { exif.setGpsTimestamp(it) }
      if (latitude != null && longitude != null) {
        exif.setLatLong(latitude, longitude)
      }

      // paint date time
      dateTime?.let { exif.setTag(exif.buildTag(ExifTag.DATE_TIME, it.toString())) }
    }
  }
}
