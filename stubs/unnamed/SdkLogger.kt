// Stand-in for the chat SDK's SdkLogger (the rest of the maker's library): where the SDK reports its events and errors to the host.
package unnamed

interface SdkLogger {
    fun onEvent(event: String, params: Map<String, Any>?)

    fun onError(event: String, throwable: Throwable?)
}
