// Stand-in for the chat SDK's HostCallbacks (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class HostCallbacks(
    private val sdkConfig: SdkConfig,
)
