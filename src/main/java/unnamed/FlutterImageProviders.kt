/*
 * Builds Yandex runtime ImageProvider objects for images that arrive from Flutter: raw bytes,
 * base64 text, a Flutter asset, or a file path. The asset resolver and the application context are
 * taken from the plugin binding at construction, and asset lookups use both. Byte and base64
 * inputs are wrapped in private providers that keep the input and decode it into a Bitmap only
 * when getImage is called. Each provider reports either the caller's id or a random one.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.yandex.runtime.image.ImageProvider
import io.flutter.embedding.engine.plugins.FlutterPlugin
import java.util.UUID

class FlutterImageProviders(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    private val flutterAssets: FlutterPlugin.FlutterAssets = flutterPluginBinding.flutterAssets
    private val context: Context = flutterPluginBinding.applicationContext

    fun fromBytes(id: String?, data: ByteArray, cacheable: Boolean): ImageProvider {
        return ByteArrayImageProvider(id, cacheable, data)
    }

    fun fromAssetOrFile(assetPath: String, fromAsset: Boolean, cacheable: Boolean): ImageProvider {
        return if (fromAsset) {
            // The Flutter asset path is first mapped through flutterAssets.b before the runtime
            // loads it with the application context.
            ImageProvider.fromAsset(context, flutterAssets.getAssetFilePathByName(assetPath), cacheable)
        } else {
            ImageProvider.fromFile(assetPath)
        }
    }

    fun fromBase64(id: String?, base64Icon: String, cacheable: Boolean): ImageProvider {
        return Base64ImageProvider(id, cacheable, base64Icon)
    }

    private class ByteArrayImageProvider(
        imageId: String?,
        isCacheable: Boolean,
        private val byteArray: ByteArray
    ) : ImageProvider(isCacheable) {
        /**
         * When id is null, a fresh random UUID is used, so two providers over identical bytes
         * still get different ids.
         */
        private val imageId: String = imageId ?: ("byteArray:" + UUID.randomUUID().toString())

        override fun getId() = imageId

        /**
         * BitmapFactory returns null when the bytes cannot be decoded.
         */
        override fun getImage(): Bitmap? = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

    }

    private class Base64ImageProvider(
        imageId: String?,
        isCacheable: Boolean,
        private val base64Icon: String
    ) : ImageProvider(isCacheable) {
        private val imageId: String = imageId ?: ("base64:" + UUID.randomUUID().toString())

        override fun getId() = imageId

        override fun getImage(): Bitmap {
            // Decoding runs again on every getImage call. Malformed base64 makes Base64.decode
            // throw IllegalArgumentException.
            val decodedString = Base64.decode(base64Icon, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        }
    }
}
