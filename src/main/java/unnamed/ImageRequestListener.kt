/*
 * Declares callbacks for the stages of an image request: start, fetch, decode, transformation,
 * bitmap and result delivery, progress, key resolution, and the final success, error or cancel.
 * Every method has an empty default, so an implementation overrides only the stages it cares
 * about. The NONE listener ignores everything, and NONE_FACTORY hands that listener to every
 * request.
 */
package unnamed

import android.graphics.Bitmap
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.Options
import coil.request.SuccessResult
import coil.transform.Transformation

interface ImageRequestListener : ImageRequest.Listener {

    override fun onStart(request: ImageRequest) {}

    fun onDecodeStart(request: ImageRequest, input: Any) {}

    fun onDecodeSuccess(request: ImageRequest, decoder: Decoder, options: Options, result: DecodeResult) {}

    fun onDecodeEnd(request: ImageRequest) {}

    fun onTransformationStart(request: ImageRequest, transformation: Transformation) {}

    fun onTransformationEnd(request: ImageRequest, transformation: Transformation) {}

    fun onBitmapTransformed(request: ImageRequest, bitmap: Bitmap) {}

    fun onResultStart(request: ImageRequest, result: Any) {}

    fun onResultReady(request: ImageRequest, result: Any) {}

    fun onFetchStart(request: ImageRequest, fetchState: Fetcher, options: Options, state: SampledDrawable) {}

    fun onDecodeCancel(request: ImageRequest, decoder: Decoder, options: Options) {}

    fun onFetchEnd(request: ImageRequest, fetchState: Fetcher, options: Options) {}

    fun onBitmapReady(request: ImageRequest, result: Bitmap) {}

    fun onProgress(request: ImageRequest, progress: Size) {}

    fun onKeyResolved(request: ImageRequest, key: String) {}

    override fun onCancel(request: ImageRequest) {}

    override fun onError(request: ImageRequest, result: ErrorResult) {}

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}

    /**
     * Creates one listener per request. Being a fun interface, it can be written as a lambda that
     * takes the ImageRequest.
     */
    fun interface ImageRequestListenerFactory {
        fun create(request: ImageRequest): ImageRequestListener

        companion object {
            /**
             * Ignores the request and always returns the shared NONE listener, so nothing is
             * allocated per request.
             */
            @JvmField
            val NONE_FACTORY: ImageRequestListenerFactory = ImageRequestListenerFactory { ImageRequestListener.NONE }
        }
    }

    companion object {
        /**
         * A single stateless instance that relies on every default no-op body.
         */
        @JvmField
        val NONE: ImageRequestListener = object : ImageRequestListener {}
    }
}
