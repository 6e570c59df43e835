// Stand-ins for kotlinx-serialization-json's Json, JsonBuilder and JsonImpl under the maker's
// build names (xx7, cy7, lz7): a format of a configuration and a serializers module; xx7.d is the
// default; cy7 copies both from a format, a() and b() give them back.
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule

sealed class xx7(val configuration: JsonConfiguration, val serializersModule: SerializersModule) {
    companion object d : xx7(Json.configuration, Json.serializersModule)
}

class lz7(configuration: JsonConfiguration, serializersModule: SerializersModule) : xx7(configuration, serializersModule)

class cy7(from: xx7) {
    private val configuration = from.configuration
    private val serializersModule = from.serializersModule

    fun a(): JsonConfiguration = configuration

    fun b(): SerializersModule = serializersModule
}
