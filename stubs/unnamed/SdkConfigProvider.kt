// Stand-in for the chat SDK's SdkConfigProvider (the rest of the maker's library): the host side that makes the SDK's configuration.
package unnamed

interface SdkConfigProvider {
    val hostName: String

    fun createConfig(): SdkConfig
}
