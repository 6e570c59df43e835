// Stand-in for the video editor library (the maker's library): keeps the pipeline's settings, runs nothing.
package com.yandex.videoeditor.pipeline

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import unnamed.VideoPipeline

class PipelineImpl(
    val source: Uri,
    val destination: String,
    val muted: Boolean,
    val overlayBitmap: Bitmap?,
    val trimEnd: Long,
    val trimStart: Long,
    val context: Context,
) : VideoPipeline
