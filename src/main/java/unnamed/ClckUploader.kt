/*
 * Keeps the upload target and HTTP client as mutable singleton state: applyBuilderConfig replaces
 * both and installs optional delegates, and uploadEvent posts a payload with whatever is current,
 * turning any failure into a result instead of an exception.
 */
package unnamed

import com.yandex.browser.rtm.RTMUploadResult

object ClckUploader {
    private var clickUrl = "https://analytics.example/clck/click"

    private var httpClient: ClientConfig = HttpUploader.createDefaultClient()

    fun applyBuilderConfig(builder: ClckConfig.ClckConfigBuilder) {
        builder.settings
        // A null builder URL restores the built-in default rather than keeping an earlier value.
        clickUrl = builder.clickUrl ?: "https://analytics.example/clck/click"
        builder.extras
        httpClient = HttpUploader.createClient(builder.httpClient)
        val sessionManager = builder.sessionManager
        // A null delegate leaves any previously installed one in place.
        if (sessionManager != null) {
            SessionHooks.setDelegate(sessionManager)
        }
        val uploadReporter = builder.uploadReporter
        if (uploadReporter != null) {
            UploadReporter.setDelegate(uploadReporter)
        }
    }

    /**
     * Кидает эвент на Clck.
     * Никогда не кидает исключений, а в случае ошибки возвращает их в [UploadErrorHandler].
     */
    fun uploadEvent(
        eventPayload: String,
        errorHandler: UploadErrorHandler? = null
    ): RTMUploadResult {
        return try {
            HttpUploader.upload(clickUrl, eventPayload, httpClient, null).result
        } catch (e: Throwable) {
            errorHandler?.onError("Unexpected upload exception", e)
            UploadReporter.logError("Unexpected upload exception", e)
            UploadErrorMapper.toResult(e)
        }
    }
}
