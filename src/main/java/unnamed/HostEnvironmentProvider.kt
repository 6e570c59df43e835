/*
 * The chat backend's hosts: the API host and the media host.
 */
package unnamed

class HostEnvironmentProvider(private val apiHost: String, private val mediaHost: String) {
    fun apiHost() = apiHost

    fun mediaHost() = mediaHost

    /** The environment is named by its API host. */
    fun environmentName() = apiHost
}
