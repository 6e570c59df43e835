/*
 * Builds URL values on demand from a replaceable set of host strings. Each getter reads one field
 * of the current HostsParams and returns null when that field is null.
 */
package unnamed

public class HostsUrlProvider : HostsProvider {
    /**
     * Starts as a default HostsParams and is replaced whole by setHosts; each getter reads
     * whatever object is current at the moment of the call.
     */
    private var hosts: HostsParams = HostsParams()

    /**
     * The landing URL is built from apiHost, and each of the other getters likewise reads the
     * field named in its own body.
     */
    override fun getLandingUrl(): UrlValue? {
        return hosts.apiHost?.let { UrlFactory.create(it) }
    }

    override fun getApiUrl(): UrlValue? {
        return hosts.apiHost?.let { UrlFactory.create(it) }
    }

    override fun getSdkUrl(): UrlValue? {
        return hosts.filesHost?.let { UrlFactory.create(it) }
    }

    override fun getStatUrl(): UrlValue? {
        return hosts.balancerHost?.let { UrlFactory.create(it) }
    }

    override fun getAssetsUrl(): UrlValue? {
        return hosts.pushHost?.let { UrlFactory.create(it) }
    }

    override fun getCdnUrl(): UrlValue? {
        return hosts.toolsHost?.let { UrlFactory.create(it) }
    }

    public fun setHosts(hosts: HostsParams) {
        this.hosts = hosts
    }
}
