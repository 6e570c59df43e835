/*
 * Supplies Moshi with a ChatRequestJsonAdapter for ChatRequest and its subtypes.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.internal.ChatRequestJsonAdapter
import java.lang.reflect.Type

/**
 * Creates [ChatRequestJsonAdapter]s for [Moshi] when a [ChatRequest] type is requested.
 */
class ChatRequestAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Only raw classes match, so parameterized types fall through; isAssignableFrom also
        // accepts any subclass.
        return if (type is Class<*> && ChatRequest::class.java.isAssignableFrom(type)) {
            ChatRequestJsonAdapter(moshi)
        } else {
            // Null tells Moshi to ask the next factory.
            null
        }
    }
}
