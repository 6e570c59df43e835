/*
 * Uploads each document that Grabber hands over through SupportApi, with one UploadCallback per id
 * that gets the file size and then the outcome; the lambda yields true only on Success.
 */
package com.yandex.mobile.drive.scan

import com.yandex.mobile.drive.core.network.NetworkResult
import com.yandex.mobile.drive.scan.dao.SupportApi
import com.yandex.mobile.drive.scan.service.Grabber
import java.io.IOException
import unnamed.UploadCallback

internal class DriveDocUploader {
    // Uploads each pending document and reports the outcome to its callback.
    suspend fun uploadPendingDocuments(): Boolean =
        Grabber.instance.processPendingDocuments { id, file ->

            val callback = UploadCallback(id).apply {
                // The size is set before uploading, so the callback holds it whatever the outcome.
                setFileSize(file.length())
            }

            try {
                val result = SupportApi().uploadDocument(file, id)
                when (result) {
                    is NetworkResult.Success -> {
                        callback.onSuccess()
                        true
                    }

                    is NetworkResult.Failure -> {
                        // A null anywhere along error, details or uiMessage passes null to
                        // onFailure.
                        callback.onFailure(result.error?.details?.uiMessage)
                        false
                    }
                }
            } catch (e: IOException) {
                // An IOException counts as a failure and is reported with its message.
                callback.onFailure(e.message)
                false
            }
        }
}
