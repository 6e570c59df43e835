/*
 * Builds the JSON objects sent over a mini-app message channel. Every message carries the
 * channelId, an id, the type's value and, when present, a refId that ties a response to the
 * request it answers. Responses always get a fresh UUID as their id and the request's id as refId.
 * Empty and error responses fill the missing data or error field with the literal string
 * "@undefined". The registration message puts the language and the theme variables under
 * data.miniappTransport.
 */
package unnamed

import com.yandex.messaging.miniapps.ThemeParamsBuilder
import com.yandex.messaging.miniapps.js.ChannelMessageType
import com.yandex.messaging.miniapps.js.messages.MiniAppMessageError
import java.util.UUID
import org.json.JSONObject

internal class MiniAppMessageFactory(
  private val miniAppConfiguration: MiniAppConfiguration,
  private val miniAppUrlContainer: MiniAppUrlContainer,
  private val themeProvider: ThemeParamsBuilder,
) {
  /**
   * Read once at construction, so every message from this factory carries the same channel id.
   */
  private val channelId = miniAppUrlContainer.channelId()

  private fun buildMessage(type: ChannelMessageType, id: String?, ref: String?) = JSONObject().apply {
    put("channelId", this@MiniAppMessageFactory.channelId)
    // A null id is replaced by a random UUID; for example, buildRegistrationMessage(null) still
    // produces a message with an id.
    put("id", id ?: UUID.randomUUID().toString())
    put("type", type.value)
    // refId is left out entirely when there is no reference, rather than written as null.
    if (ref != null) {
      put("refId", ref)
    }
  }

  private fun buildMessageWithData(type: ChannelMessageType, data: JSONObject?, id: String?, ref: String? = null): JSONObject {
    return buildMessage(type, id, ref).apply {
      if (data != null) {
        put("data", data)
      }
    }
  }

  fun buildEmptyResponse(refId: String): JSONObject {
    return buildMessage(ChannelMessageType.Response, UUID.randomUUID().toString(), refId).apply {
      put("data", "@undefined")
      put("error", "@undefined")
    }
  }

  private fun buildErrorMessage(type: ChannelMessageType, error: MiniAppMessageError, id: String?, ref: String?): JSONObject {
    return buildMessage(type, id, ref).apply {
      // The error object is stored as it is, while data gets the same "@undefined" string that
      // buildEmptyResponse uses.
      put("error", error)
      put("data", "@undefined")
    }
  }

  fun buildErrorResponse(refId: String, error: MiniAppMessageError): JSONObject {
    return buildErrorMessage(ChannelMessageType.Response, error, UUID.randomUUID().toString(), refId)
  }

  /**
   * requestId may be null, and no refId is ever set here, because buildMessageWithData's ref
   * defaults to null.
   */
  fun buildRegistrationMessage(requestId: String?): JSONObject {
    val miniappTransport = JSONObject().apply {
      put("lang", miniAppConfiguration.language())
      put("themeVariables", themeProvider.toJson())
    }
    val data = JSONObject().apply {
      put("miniappTransport", miniappTransport)
    }
    return buildMessageWithData(ChannelMessageType.Registration, data, requestId)
  }
}
