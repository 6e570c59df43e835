// Stand-in for Coil's request types (io.coil-kt, served only as an AAR): a request for some data,
// its listener (every stage a no-op unless overridden), the options a stage is given and the
// success and error results.
package coil.request

import android.content.Context
import android.graphics.drawable.Drawable

class ImageRequest(val context: Context, val data: Any?) {
    interface Listener {
        fun onStart(request: ImageRequest) {}

        fun onCancel(request: ImageRequest) {}

        fun onError(request: ImageRequest, result: ErrorResult) {}

        fun onSuccess(request: ImageRequest, result: SuccessResult) {}
    }
}

class Options(val context: Context)

class SuccessResult(val drawable: Drawable, val request: ImageRequest)

class ErrorResult(val drawable: Drawable?, val request: ImageRequest, val throwable: Throwable)
