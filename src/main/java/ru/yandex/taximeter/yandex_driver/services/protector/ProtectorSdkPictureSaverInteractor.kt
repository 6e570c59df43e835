/*
 * Installs a PictureSaver hook into MessagingSdk. For each picture save, the hook asks
 * ProtectorChannel for the photo details and merges them with the raw bytes and target file into a
 * PhotoSaveArgs. It then hands that request to PhotoSaver and reports the outcome through the
 * caller's callback. initialize must run before any save, because the hook reads the context and
 * channel that initialize sets.
 */
package ru.yandex.taximeter.yandex_driver.services.protector

import android.content.Context
import com.example.flutter_protector_sdk.photo.PhotoSaver
import io.flutter.embedding.engine.FlutterEngine
import ru.yandex.taximeter.yandex_driver.Application
import unnamed.ExifEditor
import unnamed.MessagingSdk
import unnamed.PhotoSaveArgs
import unnamed.PictureSaver
import unnamed.ProtectorChannel

class ProtectorSdkPictureSaverInteractor {
    private val tag = "ProtectorSdkPictureSaverInteractor"
    /**
     * Set only by initialize; saveWithProtector requires it to be non-null.
     */
    private var context: Context? = null
    private var channel: ProtectorChannel? = null

    private fun createMethodOverrider(): PictureSaver {
        return PictureSaver { bytes, file, callback ->
            try {
                channel?.sendRequest { userArg ->
                    val req = PhotoSaveArgs(
                            imageBytes = bytes,
                            file = file,
                            latitude = userArg.lat,
                            longitude = userArg.lon,
                            gpsTime = userArg.timestamp,
                            dateTime = userArg.timestamp?.let(ExifEditor::dateTime)
                    )
                    saveWithProtector(
                            request = req,
                            success = {
                                callback.onSuccess()
                            },
                            error = { e ->
                                callback.onError(e)
                            }
                    )
                }
            } catch (e: Exception) {
                // Exceptions thrown by sendRequest itself go to the same callback as save
                // failures, so the caller sees one error path.
                callback.onError(e)
            }
        }
    }

    private fun saveWithProtector(request: PhotoSaveArgs, success: () -> Unit, error: (Throwable) -> Unit) {
        // requireNotNull throws IllegalArgumentException when initialize has not set the context.
        PhotoSaver().savePhoto(requireNotNull(context), request, { success() }, error)
    }

    fun initialize(application: Application, cachedEngine: FlutterEngine) {
        this.context = application
        val messenger = cachedEngine.dartExecutor.binaryMessenger
        this.channel = ProtectorChannel(messenger)
        // Assigned last, so the hook cannot run before the context and channel it reads are in
        // place.
        MessagingSdk.saver = createMethodOverrider()
    }
}
