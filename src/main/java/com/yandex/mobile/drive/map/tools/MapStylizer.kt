/*
 * Keeps one map style and applies it to whichever map is attached. Construction reads a bundled
 * JSON asset into a state flow off the main thread. attachMap reapplies a style already chosen, or
 * else applies the asset style once it has been read, if no other style was set by then.
 * setStyle records a style even without a map and applies it at once when a map is attached.
 */
package com.yandex.mobile.drive.map.tools

import android.content.res.AssetManager
import com.yandex.mapkit.map.Map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ErrorReporter
import java.io.IOException

class MapStylizer(private val assetManager: AssetManager) {

    private var map: Map? = null
    private var loadJob: Job? = null
    private var appliedStyle: String? = null
    private var initialStyle: String? = null
    private val loadScope = MainScope()
    /**
     * Kept apart from loadScope so that setStyle can cancel a pending asset application without
     * stopping the file read.
     */
    private val styleScope = MainScope()
    private val styleFlow = MutableStateFlow<String?>(null)

    init {
        loadFromFile()
    }

    // Applies the bundled style only while no other style has been set.
    private fun applyStyleFromFile() {
        styleScope.launch {
            val style = styleFlow.first { it != null }
            // Rechecked inside the coroutine because the map may be detached, or a style set,
            // between launch and run.
            if (style != null && map != null && appliedStyle.isNullOrEmpty()) {
                map?.let { applyStyle(it, style) }
            }
        }
    }

    private suspend fun readStyleFromFile(): String? = withContext(Dispatchers.IO) {
        try {
            assetManager.open(MAP_STYLE_FILENAME_JSON).bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            ErrorReporter.INSTANCE.reportThrowable(e)
            null
        }
    }

    private fun loadFromFile() {
        loadJob = loadScope.launch {
            readStyleFromFile()?.apply { styleFlow.value = this }
        }
    }

    private fun applyStyle(map: Map, style: String) {
        map.setMapStyle(42, style)
        appliedStyle = style
        if (initialStyle == null) {
            initialStyle = style
        }
    }

    fun setStyle(style: String?) {
        val map = this.map
        // Null and an equal style are ignored. Without a map the style is only stored, and the
        // next attachMap applies it.
        if (appliedStyle != style && style != null) {
            appliedStyle = style
            if (map != null) {
                styleScope.coroutineContext.cancelChildren()
                applyStyle(map, style)
            }
        }
    }

    fun attachMap(map: Map) {
        this.map = map
        if (appliedStyle != null) {
            applyStyle(map, appliedStyle!!)
        } else {
            if (loadJob == null) {
                loadFromFile()
            }
            applyStyleFromFile()
        }
    }

    fun detachMap(map: Map) {
        if (this.map == map) {
            this.map = null
            // Clearing loadJob lets the next attachMap start the read again if it was cut short.
            loadJob?.cancel()
            loadJob = null
        }
    }

    fun resetStyle() {
        setStyle("")
    }

    companion object {

        private const val MAP_STYLE_FILENAME_JSON = "mapkit-style.json"
    }
}
