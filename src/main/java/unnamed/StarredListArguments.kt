/*
 * Carries the navigation arguments for a starred-messages list: a source and a chat id. It can be
 * built directly or read back from a Bundle. toBundle adds the chat id to the base bundle, and the
 * Bundle constructor reads it back under the same KEY_CHAT_ID.
 */
package unnamed

import android.os.Bundle
import com.yandex.messaging.metrica.MessagingSource
import com.yandex.messaging.navigation.MessagingArguments

class StarredListArguments : MessagingArguments {
    override val source: MessagingSource
    val chatId: String

    constructor(source: MessagingSource, chatId: String) {
        this.source = source
        this.chatId = chatId
    }

    constructor(bundle: Bundle) {
        source = sourceFrom(bundle)
        chatId = requireString(bundle, KEY_CHAT_ID)
    }

    override fun key(): String {
        return KEY
    }

    override fun toBundle(): Bundle {
        val bundle: Bundle = createBundle()
        bundle.putString(KEY_CHAT_ID, chatId)
        return bundle
    }

    /**
     * Two instances are equal only when both source and chat id match, which are the same fields
     * hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StarredListArguments) return false
        if (source != other.source) return false
        return if (chatId != other.chatId) false else true
    }

    /**
     * Seeds with the source hash, then applies the usual 31 multiplier for the chat id, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result: Int = source.hashCode()
        result = 31 * result + chatId.hashCode()
        return result
    }

    override fun toString(): String {
        return "StarredListArguments(source=$source, chatId=$chatId)"
    }

    companion object {
        /**
         * KEY is what key() returns to identify this argument type.
         */
        private val KEY: String = "Messaging.Arguments.Key.Stars.List"
        private val KEY_CHAT_ID: String = "Messaging.Arguments.ChatId"
    }
}
