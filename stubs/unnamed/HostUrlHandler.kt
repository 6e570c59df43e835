// Stand-in for the chat SDK's HostUrlHandler (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class HostUrlHandler(
    private val sdkConfig: SdkConfig,
)
