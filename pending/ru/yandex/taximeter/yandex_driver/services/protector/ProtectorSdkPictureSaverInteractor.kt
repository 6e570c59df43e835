/*
 * Installs a PictureSaver hook into MessagingSdk. For each picture save, the hook asks
 * ProtectorChannel for the photo details and merges them with the raw bytes and target file into a
 * SaveRequest. It then hands that request to PhotoSaver and reports the outcome through the
 * caller's callback. initialize must run before any save, because the hook reads the context and
 * channel that initialize sets.
 */
package ru.yandex.taximeter.yandex_driver.services.protector

import android.content.Context
import com.example.flutter_protector_sdk.photo.PhotoSaver
import io.flutter.embedding.engine.FlutterEngine
import ru.yandex.taximeter.yandex_driver.Application
import unnamed.MessagingSdk
import unnamed.PictureSaver
import unnamed.ProtectorChannel
import unnamed.SaveRequest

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
                    val req = SaveRequest(
                            name = userArg.name,
                            buffer = bytes,
                            file = file,
                            photoId = userArg.id,
                            lat = userArg.lat,
                            lon = userArg.lon,
                            timestamp = userArg.timestamp,
                            comment = userArg.comment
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

    private fun saveWithProtector(request: SaveRequest, success: () -> Unit, error: (Throwable) -> Unit) {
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
