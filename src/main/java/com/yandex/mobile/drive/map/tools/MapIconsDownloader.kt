/*
 * Keeps a process-wide LRU map from icon URIs to files downloaded through Glide, and tells weakly
 * held listeners when new files arrive. init must run first, because loads are skipped silently
 * until a request manager exists. prefetchIcons starts downloads only for URIs that are not
 * cached. The success callback stores each file and schedules one debounced notification.
 */
package com.yandex.mobile.drive.map.tools

import android.content.Context
import android.net.Uri
import android.util.LruCache
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.PreloadTarget
import com.bumptech.glide.request.target.Target

object MapIconsDownloader {
    /**
     * Holds at most 200 URIs; beyond that, the least recently used entry is evicted.
     */
    private val fileCache = LruCache<Uri, File>(200)
    private var glideManager: RequestManager? = null

    /**
     * Weak references do not keep listeners alive. Cleared references stay in the list and are
     * skipped.
     */
    val listeners = ArrayList<WeakReference<IconsUpdateListener>>()

    private var notifyJob: Job? = null

    interface IconsUpdateListener {
        fun onIconsUpdated()
    }

    private class IconCacheListener : RequestListener<File> {

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>?,
            isFirstResource: Boolean,
        ): Boolean = false

        override fun onResourceReady(
            resource: File?,
            model: Any?,
            target: Target<File>?,
            dataSource: DataSource?,
            isFirstResource: Boolean,
        ): Boolean {
            // Results with a null file or a model that is not a Uri are ignored. Both callbacks
            // return false in every case.
            if (resource == null || model !is Uri) {
                return false
            }
            // Only the first file stored for a URI triggers a notification.
            if (fileCache[model] == null) {
                fileCache.put(model, resource)
                scheduleNotify()
            }
            return false
        }
    }

    fun init(context: Context) {
        this.glideManager = Glide.with(context)
    }

    fun getCachedFile(uri: Uri): File? {
        return fileCache[uri]
    }

    fun prefetchIcons(uris: List<Uri>) {
        uris.filter { fileCache[it] == null }.forEach { loadIcon(it) }
    }

    private fun loadIcon(uri: Uri) {
        val glide = glideManager ?: return
        glide
            .download(uri)
            .listener(IconCacheListener())
            .into(PreloadTarget.obtain(glide, Int.MIN_VALUE, Int.MIN_VALUE))
    }

    /**
     * Each call cancels the pending job, so listeners fire once on the main thread, 1000 ms after
     * the last new file. For example, five icons arriving within one second produce a single
     * notification.
     */
    private fun scheduleNotify() {
        notifyJob?.cancel()
        notifyJob = GlobalScope.launch(Dispatchers.Main) {
            delay(1000)
            listeners.forEach {
                it.get()?.onIconsUpdated()
            }
        }
    }
}
