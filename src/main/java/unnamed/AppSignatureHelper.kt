/*
 * The app hash that an SMS must carry for the SMS Retriever API to hand it to this app: SHA-256
 * of "<package name> <signing certificate as hex chars>", Base64, first 11 characters. Null when
 * the package has no signature.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest
import java.util.Base64

class AppSignatureHelper(private val context: Context) {
    val appSignature: String?
        get() {
            val packageName = context.packageName
            @Suppress("DEPRECATION")
            val info = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            @Suppress("DEPRECATION")
            val signature = info.signatures?.firstOrNull() ?: return null
            val digest = MessageDigest.getInstance("SHA-256")
                .digest("$packageName ${signature.toCharsString()}".toByteArray(Charsets.UTF_8))
            return Base64.getEncoder().withoutPadding().encodeToString(digest).substring(0, HASH_LENGTH)
        }

    private companion object {
        const val HASH_LENGTH = 11
    }
}
