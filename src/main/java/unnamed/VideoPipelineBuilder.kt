/*
 * Collects video pipeline settings through chained setters and passes them all to PipelineImpl in
 * build. Source and destination are lateinit, so build throws if either setter has not been called
 * first. Trim points default to -1 for the start and 0 for the end, and once mute is called it
 * cannot be undone.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.yandex.videoeditor.pipeline.PipelineImpl

class VideoPipelineBuilder(private val context: Context) {
    private lateinit var source: Uri
    private lateinit var destination: String
    private var muted = false
    private var overlayBitmap: Bitmap? = null

    /**
     * Stays -1 if setTrimStart is never called, because the setters accept only values of 0 or
     * more.
     */
    private var trimStart: Long = -1L
    private var trimEnd: Long = 0L

    fun setOverlayBitmap(bitmap: Bitmap) = apply {
        overlayBitmap = bitmap
    }

    fun build(): VideoPipeline =
        PipelineImpl(
            source = source,
            destination = destination,
            muted = muted,
            overlayBitmap = overlayBitmap,
            trimEnd = trimEnd,
            trimStart = trimStart,
            context = context,
        )

    fun mute() = apply {
        muted = true
    }

    fun setDestination(dst: String) = apply {
        destination = dst
    }

    fun setSource(src: Uri) = apply {
        source = src
    }

    fun setTrimStart(timestamp: Long) = apply {
        require(timestamp >= 0) { "start timestamp should be equal or greater zero" }
        trimStart = timestamp
    }

    fun setTrimEnd(timestamp: Long) = apply {
        // Applies the same non-negative check as the start; no code here compares the end with the
        // start.
        require(timestamp >= 0) { "start timestamp should be equal or greater zero" }
        trimEnd = timestamp
    }
}
