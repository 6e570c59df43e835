/*
 * Single-method contract for consuming a ChatRequest command.
 */
package unnamed

import com.yandex.messaging.ChatRequest

interface ChatRequestHandler {
    fun handleRequest(command: ChatRequest)
}
