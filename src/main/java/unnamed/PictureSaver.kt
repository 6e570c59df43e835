/*
 * Saves a picture's bytes to a file and reports the outcome through the callback.
 */
package unnamed

import java.io.File

fun interface PictureSaver {
    fun save(bytes: ByteArray, file: File, callback: Callback)

    interface Callback {
        fun onSuccess()

        fun onError(e: Throwable)
    }
}
