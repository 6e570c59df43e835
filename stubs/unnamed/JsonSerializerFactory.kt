// Stand-in for the chat SDK's JsonSerializerFactory (the rest of the maker's library): a provider that makes JsonSerializer from what the providers give.
package unnamed

import com.squareup.moshi.Moshi
import dagger.internal.Provider

class JsonSerializerFactory private constructor(
    private val a0: Provider<Moshi>,
) : Provider<JsonSerializer> {
    override fun get(): JsonSerializer = JsonSerializer(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Moshi>) = JsonSerializerFactory(a0)
    }
}
