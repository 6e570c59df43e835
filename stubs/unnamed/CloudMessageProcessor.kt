// Stand-in for the chat SDK's CloudMessageProcessor (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class CloudMessageProcessor(
    private val analyticsImpl: AnalyticsImpl,
    private val sdkPreferences: SdkPreferences,
    private val sdkEnvironment: SdkEnvironment,
    private val eventTracker: EventTracker,
)
