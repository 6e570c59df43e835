/*
 * UI state that carries the Throwable behind a failure.
 */
package unnamed

internal class FailureState(val cause: Throwable) : NetworkResponse()
