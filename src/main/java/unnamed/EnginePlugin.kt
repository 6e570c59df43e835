/*
 * A Flutter plugin that takes its engine binding as messenger() and applicationContext(): the
 * embedding's attach and detach calls are handed on with the binding wrapped.
 */
package unnamed

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

interface EnginePlugin : FlutterPlugin {
    fun onAttachedToEngine(flutterPluginBinding: Binding)

    fun onDetachedFromEngine(binding: Binding)

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) = onAttachedToEngine(Binding(binding))

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) = onDetachedFromEngine(Binding(binding))

    class Binding(private val binding: FlutterPlugin.FlutterPluginBinding) {
        fun messenger(): BinaryMessenger = binding.binaryMessenger

        fun applicationContext(): Context = binding.applicationContext
    }
}
