/*
 * The recording state shared by the recording and Startrek handlers; it is also a method handler
 * of its own channel.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin

class RecordingHolder(binding: FlutterPlugin.FlutterPluginBinding) : MethodHandler(binding, "recording_holder")
