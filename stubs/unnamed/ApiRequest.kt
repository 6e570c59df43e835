// Stand-in for the chat SDK's API requests (the rest of the maker's library): a request to the chat backend's
// HTTP API builds its request, parses the answer into a result and hands on the value or the error; a tracker
// may time it. The backend can't be had, so nothing sends these.
package unnamed

abstract class ApiRequest<T> {
    abstract fun createRequest(): HttpRequest.HttpRequestBuilder

    abstract fun parse(response: HttpResponse): ApiResult<T>

    abstract fun onSuccess(result: T)

    /** Whether the error was handled (not retried). */
    open fun onError(error: ApiResult.Error): Boolean = false
}

sealed class ApiResult<out T> {
    class Success<T>(val value: T) : ApiResult<T>()

    class Error(val cause: Throwable?) : ApiResult<Nothing>()
}

interface ApiCallTracker {
    fun onRequestStart()

    fun onParseStart()

    fun onParseEnd()
}
