// Stand-in for the chat SDK's BackgroundExecutor (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class BackgroundExecutor(
    private val executorConfig: ExecutorConfig,
    private val sdkEnvironment: SdkEnvironment,
)
