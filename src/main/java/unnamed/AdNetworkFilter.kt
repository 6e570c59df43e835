/*
 * Filters a ProxyConfig's proxyInfos into a new list, keeping entries in their original order and
 * leaving the config's own list untouched.
 */
package unnamed

import com.yandex.mob.api.model.ProxyConfig
import com.yandex.mob.api.model.ProxyInfo

internal class AdNetworkFilter {

    fun removeUnusable(config: ProxyConfig): List<ProxyInfo> {
        val result = mutableListOf<ProxyInfo>()
        for (ad in config.proxyInfos) {
            val idEmpty = isIdentifierEmpty(ad)
            val fieldsOk = hasNonBlankFields(ad)
            // An entry is dropped only when isIdentifierEmpty is true and both value fields are
            // non-blank. For example, an identifier "a" with a blank fallback makes
            // isIdentifierEmpty false, so that entry is kept.
            if (!idEmpty || !fieldsOk) {
                result.add(ad)
            }
        }
        return result
    }

    /**
     * isBlank counts empty and whitespace-only strings as blank.
     */
    private fun hasNonBlankFields(ad: ProxyInfo) =
        !ad.primaryValue.isBlank() && !ad.secondaryValue.isBlank()

    // True when both identifiers are absent or both are non-blank.
    private fun isIdentifierEmpty(ad: ProxyInfo): Boolean {
        if (ad.identifier == null && ad.fallbackIdentifier == null) return true
        if (ad.identifier.isNullOrBlank()) return false
        if (ad.fallbackIdentifier.isNullOrBlank()) return false
        return true
    }
}
