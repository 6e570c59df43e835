// Stand-in for the chat SDK's HostUrlHandler (the rest of the maker's library), made by the SDK's graph: the SDK's URI handler (its uriHandler), handing a URI to the host's DeepLinkOpener.
package unnamed

class HostUrlHandler(
    sdkConfig: SdkConfig,
) : MessengerUriHandler(sdkConfig.deepLinkOpener)
