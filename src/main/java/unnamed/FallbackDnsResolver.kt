/*
 * Resolves host names with the default resolver and falls back to mobDns when that resolver throws
 * or returns nothing.
 */
package unnamed

import java.net.InetAddress
import java.net.UnknownHostException

class FallbackDnsResolver(
    private val mobDns: MobDnsResolver
) : HostResolver, DnsLookup {

    @Throws(UnknownHostException::class)
    override fun resolveHost(hostname: String): List<InetAddress> {
        // Any failure becomes an empty list, which then reaches the fallback.
        return try {
            HostResolver.DEFAULT.resolveHost(hostname)
        } catch (e: Throwable) {
            emptyList()
        }.ifEmpty {
            mobDns.lookup(hostname)
        }
    }
}
