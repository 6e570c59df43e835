/*
 * One request to an ELM adapter: the text sent, how long to wait before reading the reply, the
 * reply's timeouts, and how the reply is parsed (parse throws ElmResponseParsingException on a
 * reply it refuses).
 */
package unnamed

interface ElmRequest<out T> {
    val command: String
    val responseDelayMillis: Long
    val timeouts: Timeouts

    fun parse(response: String): T

    /**
     * timeoutMillis bounds the wait for the reply; extraTimeoutMillis is time spent before it
     * (the response delay).
     */
    class Timeouts(val timeoutMillis: Long, val extraTimeoutMillis: Long)
}
