/*
 * The drive backend's support API: a scanned document's file is posted under its id to the host
 * that Dart's config names.
 */
package com.yandex.mobile.drive.scan.dao

import com.yandex.mobile.drive.core.network.ApiResult
import com.yandex.mobile.drive.core.network.CoreService
import com.yandex.mobile.drive.core.network.NetworkResult
import com.yandex.mobile.drive.core.network.fetchResponse
import com.yandex.mobile.drive.core.network.toRequestBuilder
import com.yandex.mobile.drive.drive_native_features.DriveNativeFeaturesPlugin
import java.io.File
import okhttp3.RequestBody.Companion.asRequestBody
import okio.buffer

class SupportApi {
    /**
     * It suspends until the config is available, then posts the whole file as the body, with the
     * id passed as document_id.
     */
    suspend fun uploadDocument(file: File, id: String): NetworkResult<Unit> {
        val config = DriveNativeFeaturesPlugin.awaitConfig()
        val result = CoreService.request("/user_app/documents/upload", config, mapOf("document_id" to id))
            .toRequestBuilder()
            .post(file.asRequestBody())
            .fetchResponse(config) {
                // A successful response carries no body value, only the response info that
                // CoreService.responseInfo extracts.
                if (isSuccessful) {
                    ApiResult.Success(Unit, CoreService.responseInfo(this))
                } else {
                    // use closes the buffered error source even if parseError throws.
                    CoreService.responseSource(this).buffer().use { CoreService.parseError(this, it) }
                }
            }
        // The response info is dropped here; callers get only success or the parsed error.
        return when (result) {
            is ApiResult.Success -> NetworkResult.Success(Unit)
            is ApiResult.Failure -> NetworkResult.Failure(result.error)
        }
    }
}
