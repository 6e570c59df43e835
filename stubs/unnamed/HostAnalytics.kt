// Stand-in for the chat SDK's HostAnalytics (the rest of the maker's library): hands the SDK's events and errors to the host's logger.
package unnamed

class HostAnalytics(private val logger: SdkLogger) {
    fun event(name: String, params: Map<String, Any?>) = logger.onEvent(name, params.filterValues { it != null }.mapValues { it.value!! })

    fun error(name: String, throwable: Throwable?) = logger.onError(name, throwable)
}
