// Stand-in for the chat SDK's ChatRequestAdapterFactory (the rest of the maker's library): Moshi's
// adapter factory for chat requests; it offers no adapter, so Moshi's own are used.
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class ChatRequestAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? = null
}
