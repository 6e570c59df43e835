/*
 * Accepts a TLS hostname when the default verifier matches it, or when any alias that NameResolver
 * returns for it matches the same session. A debug setting can make every hostname pass.
 */
package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

internal class SslHostnameVerifier constructor(
    private val ipToHostProvider: NameResolver,
    private val mobDebugInfoProvider: MobDebugInfoProvider
) : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean {
        // Debug settings may switch hostname checks off.
        if (mobDebugInfoProvider.debugInfo.isHostnameCheckDisabled) {
            return true
        }
        val defaultHostnameVerifier: DefaultHostnameVerifier = DefaultHostnameVerifier.INSTANCE
        // Because || short-circuits, aliases are resolved only after the direct check fails.
        return (verifyWithDefault(defaultHostnameVerifier, hostname, session)
            || verifyHostAliases(this, hostname, defaultHostnameVerifier, session))
    }

    private fun verifyWithDefault(
        defaultHostnameVerifier: DefaultHostnameVerifier,
        hostname: String,
        session: SSLSession
    ): Boolean {
        return defaultHostnameVerifier.verify(hostname, session)
    }

    private fun verifyHostAliases(
        sslHostnameVerifier: SslHostnameVerifier,
        hostname: String,
        defaultHostnameVerifier: DefaultHostnameVerifier,
        session: SSLSession
    ): Boolean {
        val hostAliases: Iterable<String> = sslHostnameVerifier.ipToHostProvider.resolveNames(hostname)
        // An empty collection returns false right away. Any other iterable is walked, and the
        // first alias that verifies returns true.
        if (hostAliases is Collection && hostAliases.isEmpty()) {
            return false
        }
        for (alias: String in hostAliases) {
            if (defaultHostnameVerifier.verify(alias, session)) {
                return true
            }
        }
        return false
    }
}
