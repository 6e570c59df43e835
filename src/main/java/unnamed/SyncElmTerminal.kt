/*
 * Talks to an ELM adapter over a socket's streams, one request at a time: drops stale input,
 * writes the command and "\r", waits the response delay, then reads until the '>' prompt (the
 * reply is that text, trimmed). A reply that has no prompt within timeoutMillis gives a Timeout
 * result; a reply the request's parser refuses gives a Filterable error. Stream failures are
 * thrown.
 */
package unnamed

import com.example.yx_obd.elm.parsing.ElmResponseParsingException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class SyncElmTerminal(private val input: InputStream, private val output: OutputStream) {
    @Synchronized
    @Throws(IOException::class)
    fun <T> sendRequest(request: ElmRequest<T>): ElmCommandResult<T> {
        val start = System.currentTimeMillis()
        while (input.available() > 0) input.read(ByteArray(input.available()))
        output.write("${request.command}\r".toByteArray(Charsets.US_ASCII))
        output.flush()
        if (request.responseDelayMillis > 0) Thread.sleep(request.responseDelayMillis)
        val response = readUntilPrompt(System.currentTimeMillis() + request.timeouts.timeoutMillis)
            ?: return ElmCommandResult.Error.Timeout(null, "elm_request/timeout/soft")
        val duration = System.currentTimeMillis() - start
        return try {
            ElmCommandResult.Success(request.parse(response), response, duration)
        } catch (e: ElmResponseParsingException) {
            ElmCommandResult.Error.Filterable(e, response, duration)
        }
    }

    private fun readUntilPrompt(deadline: Long): String? {
        val reply = StringBuilder()
        while (System.currentTimeMillis() < deadline) {
            if (input.available() == 0) {
                Thread.sleep(POLL_MILLIS)
                continue
            }
            val c = input.read()
            if (c < 0) throw IOException("ELM stream closed")
            if (c.toChar() == '>') return reply.toString().trim()
            reply.append(c.toChar())
        }
        return null
    }

    private companion object {
        const val POLL_MILLIS = 5L
    }
}
