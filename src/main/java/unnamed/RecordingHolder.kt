/*
 * The holder that the recording and Startrek handlers share; it is also a method handler on a
 * channel named after the class (no file of the first commit names it), whose calls are answered
 * notImplemented.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin

class RecordingHolder(
    binding: FlutterPlugin.FlutterPluginBinding
) : MethodHandler(binding, "recording_holder")
