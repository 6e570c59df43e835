// Stand-in for the chat SDK's JsEngine (the rest of the maker's library): builds the JS that
// answers a mini-app's message with a success or error event for its id.
package unnamed

import org.json.JSONObject

class JsEngine {
    fun createSuccessEvent(messageId: String?): String = event("success", messageId)

    fun createErrorEvent(messageId: String?): String = event("error", messageId)

    private fun event(type: String, messageId: String?) =
        "window.postMessage(${JSONObject().put("type", type).put("id", messageId ?: JSONObject.NULL)})"
}
