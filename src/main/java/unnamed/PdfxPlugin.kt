/*
 * Connects a PDF API helper and a page repository to a Flutter engine's binary messenger. On
 * attach it registers a Messages handler built from both helpers. On detach it passes null to
 * MessageSetup, then clears both helpers.
 */
package unnamed

import android.annotation.TargetApi
import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.scer.pdfx.Messages

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class PdfxPlugin : FlutterPlugin {
    /**
     * Both helpers live as long as the plugin instance, and every handler it registers shares
     * them.
     */
    private val apiHelper = PdfApiHelper()
    private val cacheHelper = PdfPageRepository()
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        MessageSetup.instance.setUp(
            flutterPluginBinding.binaryMessenger,
            Messages(flutterPluginBinding, apiHelper, cacheHelper))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
      MessageSetup.instance.setUp(binding.binaryMessenger, null)
        apiHelper.clear()
        cacheHelper.clear()
    }
}
