/*
 * Receives either the value or the error of an asynchronous request.
 */
package unnamed

interface ResultListener<T, E> {
    fun onSuccess(value: T)
    fun onFailure(error: E)
}
