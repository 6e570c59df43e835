/*
 * Loads an image from a Uri through Glide as a bitmap and suspends until the first result arrives,
 * giving the bitmap or null on failure. preload starts the request without a view. Cancelling the
 * coroutine clears the target, which stops the request.
 */
package com.yandex.mobile.drive.extensions

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.UriImageModel

suspend fun RequestManager.awaitImage(
    uri: Uri
) : Bitmap? = suspendCancellableCoroutine { cont ->
    val target: Target<Bitmap> = asBitmap()
        .load(UriImageModel(uri))
        .listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // Only the first resource completes the call, and the isActive check keeps a
                // cancelled or already resumed continuation from being resumed.
                if (isFirstResource && cont.isActive) {
                    cont.resume(null)
                }
                // Returning false leaves Glide's usual handling of the target in place.
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Same rule as on failure: only the first resource resumes the caller.
                if (isFirstResource && cont.isActive) {
                    // Glide may reuse the resource once the preload target releases it, so the
                    // caller gets its own copy.
                    cont.resume(resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, false))
                }
                return false
            }
        })
        .preload()
    // Registered after preload so that the target to clear already exists.
    cont.invokeOnCancellation {
        clear(target)
    }
}
