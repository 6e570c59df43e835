/*
 * Produces the bitmap for one map icon id when the map SDK calls getImage. The icon description
 * (raw bytes, a URL or an asset name) arrives through a blocking queue that is filled outside this
 * class. If that queue is empty at construction, a "map/load_icon" request carrying the id is sent
 * over the messenger. loadImage waits for a description and decodes it in one of three ways.
 * Cancellation from the listener registry sets a flag, interrupts the waiting thread, cancels any
 * download and posts an empty holder, so no wait stays blocked.
 */
package com.yandex.mobile.drive.map.tools

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.DisplayMetrics
import com.bumptech.glide.Glide
import com.yandex.mobile.drive.extensions.awaitImage
import com.yandex.mobile.drive.map.MapMessenger
import com.yandex.runtime.image.ImageProvider
import java.io.IOException
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.IconRequest
import unnamed.ListenerRegistry
import io.flutter.embedding.engine.plugins.FlutterPlugin

class FlutterMapImageProvider(
    private val context: Context,
    private val flutterAssets: FlutterPlugin.FlutterAssets,
    private val assetManager: AssetManager,
    private val displayMetrics: DisplayMetrics,
    channel: MapMessenger,
    private val id: String,
    cancellationSignal: ListenerRegistry,
    private val flutterResult: BlockingQueue<IconRequest>,
) : ImageProvider(true) {

    /**
     * Holds the URL download coroutine so that cancelLoading can cancel it.
     */
    private var loadJob: Job? = null

    /**
     * Set only while getImage runs, so cancelLoading interrupts just the thread that is blocked in
     * loadImage. It is volatile because cancellation reads it from another thread.
     */
    @Volatile
    private var loaderThread: Thread? = null

    /**
     * Read at construction. When an entry is already present, no load request is sent and
     * loadImage reuses it.
     */
    private var peekedResult: IconRequest? = flutterResult.peek()
    private val cancelled = AtomicBoolean()
    /**
     * Has one slot, filled either by the downloaded bitmap or by the empty holder from
     * cancellation. offer never blocks, so a second value is dropped while the slot is full.
     */
    private val loadedImages = ArrayBlockingQueue<BitmapHolder>(1)

    init {
        if (peekedResult == null) {
            channel.send("map/load_icon", id)
        }

        cancellationSignal.addListener { cancelLoading() }
    }

    override fun getId(): String = id

    override fun getImage(): Bitmap? {
        if (cancelled.get()) {
            // Our work has been cancelled.
            throw InterruptedException()
        }

        // Clears any leftover interrupt flag, so an earlier interrupt does not abort this load's
        // blocking take.
        Thread.interrupted()
        loaderThread = Thread.currentThread()
        return try {
            loadImage()
        } finally {
            loaderThread = null
        }
    }

    private fun cancelLoading() {
        // Only the first call does the work, so repeated signals interrupt and post the empty
        // holder once.
        if (!cancelled.compareAndSet(false, true)) {
            // Cancellation already performed.
            return
        }
        loaderThread?.interrupt()
        loadJob?.cancel()
        // Wakes a take waiting in loadImage, which turns the null bitmap into
        // InterruptedException.
        loadedImages.offer(BitmapHolder(null))
    }

    @Throws(IOException::class)
    private fun loadAsset(asset: String, scale: Float?): Bitmap {
        val path = flutterAssets.getAssetFilePathByName(asset)
        val scaleRatio = displayMetrics.densityDpi
        val options = BitmapFactory.Options()
        if (scale != null) {
            options.inScaled = true
            // Example: with densityDpi 480 and scale 2.0, inDensity becomes 240 and the target is
            // 480, so the asset is decoded at twice its pixel size. A null scale decodes it
            // unscaled.
            options.inDensity = (scaleRatio / scale).toInt()
            options.inTargetDensity = scaleRatio
        } else {
            options.inScaled = false
        }
        return assetManager.open(path).use {
            // A null decode result throws NullPointerException here.
            BitmapFactory.decodeStream(it, null, options)!!
        }
    }

    /**
     * Each Int keeps only its low 8 bits, so 255 becomes the byte -1.
     */
    private fun decodeBytes(bytes: List<Int>): Bitmap {
        val data = ByteArray(bytes.size).apply {
            for (i in bytes.indices) {
                this[i] = bytes[i].toByte()
            }
        }
        return BitmapFactory.decodeByteArray(data, 0, data.size)
    }

    private suspend fun loadWithGlide(url: Uri): Bitmap? {
        val glide = Glide.with(context)
        return glide.awaitImage(url)
    }

    @Throws(IOException::class, InterruptedException::class)
    private fun loadImage(): Bitmap {
        // peek leaves the entry in the queue. If the queue is empty, take blocks until an entry
        // arrives, and offer puts it back so later reads still find it.
        val result = peekedResult ?: flutterResult.peek() ?: flutterResult.take().also {
            flutterResult.offer(it)
        }
        val bytes = result.bytes
        val url = result.url?.let { Uri.parse(it) }
        val asset = result.asset

        return when {
            // Non-empty bytes take precedence, then the URL, then the asset. A description with
            // none of these is rejected.
            bytes != null && bytes.isNotEmpty() -> decodeBytes(bytes)
            url != null -> {
                val job = GlobalScope.launch {
                    val bitmap = loadWithGlide(url)
                    loadedImages.offer(BitmapHolder(bitmap))
                }
                loadJob = job

                // Blocks until the download finishes; an empty holder means loading was cancelled.
                val result = loadedImages.take()
                // A null bitmap, whether from Glide or from the cancellation holder, ends the load
                // with InterruptedException.
                result.bitmap ?: throw InterruptedException()
            }
            asset != null -> loadAsset(asset, result.scale?.toFloat())
            else -> throw IllegalArgumentException("unknown icon to load")
        }
    }
}
