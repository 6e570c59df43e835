// Stand-in for the chat SDK's SdkFeatureSettings (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class SdkFeatureSettings(
    private val sdkEnvironment: SdkEnvironment,
    private val analyticsImpl: AnalyticsImpl,
)
