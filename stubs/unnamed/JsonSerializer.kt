// Stand-in for the chat SDK's JsonSerializer (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import com.squareup.moshi.Moshi

@Suppress("unused")
class JsonSerializer(
    private val moshi: Moshi,
)
