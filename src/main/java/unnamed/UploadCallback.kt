/*
 * Reports one document upload's outcome to the log: its id, its size and done or the reason.
 */
package unnamed

import android.util.Log

class UploadCallback(private val id: String) {
    private var fileSize = 0L

    fun setFileSize(size: Long) {
        fileSize = size
    }

    fun onSuccess() {
        Log.i(TAG, "document $id ($fileSize bytes) uploaded")
    }

    fun onFailure(message: String?) {
        Log.w(TAG, "document $id ($fileSize bytes) not uploaded: $message")
    }

    private companion object {
        const val TAG = "DocumentUpload"
    }
}
