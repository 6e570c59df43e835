/*
 * Finds the credential provider that the app declares: the provider classes named in the
 * manifest's application meta-data "androidx.credentials.CREDENTIAL_PROVIDER_KEY" (comma
 * separated); the first that loads and is available on the device, else null.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.credentials.CredentialProvider

class CredentialProviderFinder(private val context: Context) {
    fun findProvider(): CredentialProvider? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        val names = info.metaData?.getString(PROVIDER_KEY) ?: return null
        return names.split(',').map { it.trim() }.filter { it.isNotEmpty() }.firstNotNullOfOrNull { name ->
            try {
                val provider = Class.forName(name).getConstructor(Context::class.java).newInstance(context)
                (provider as CredentialProvider).takeIf { it.isAvailableOnDevice() }
            } catch (e: Exception) {
                null
            }
        }
    }

    private companion object {
        const val PROVIDER_KEY = "androidx.credentials.CREDENTIAL_PROVIDER_KEY"
    }
}
