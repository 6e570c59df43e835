/*
 * A singleton failure result whose toString gives a fixed message.
 */
package unnamed

object LogSigTooLargeError : LogListResult.Failure() {
    override fun toString(): String = "log-list.sig is too large"
}
