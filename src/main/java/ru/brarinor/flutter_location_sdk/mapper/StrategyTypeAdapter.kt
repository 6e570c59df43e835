/*
 * Reads and writes the SDK config's strategy as JSON for Gson: the object's "type"
 * ("estimatedLocations" or "selectByAccuracy") picks the generated Moshi adapter that reads or
 * writes the rest of it (input ids such as "gps" or "external:<id>" through InputJsonAdapter, maps
 * keyed by them through InputMapJsonAdapterFactory; the plain parameter classes through Moshi's
 * Kotlin reflection). A missing or null required field
 * fails with Moshi's JsonDataException.
 */
package ru.brarinor.flutter_location_sdk.mapper

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.core.api.Strategy
import ru.yandex.taxi.locationsdk.core.api.Strategy_EstimatedLocationParamsJsonAdapter
import ru.yandex.taxi.locationsdk.core.api.Strategy_EstimatedLocationsJsonAdapter
import ru.yandex.taxi.locationsdk.core.api.Strategy_OnJumpOrDivergence_SelectByAccuracyJsonAdapter

object InputJsonAdapter {
    @FromJson fun fromJson(id: String): LocationInputs.Input = LocationInputs.Input.parse(id)
    @ToJson fun toJson(input: LocationInputs.Input): String = input.id
}

/**
 * Reads and writes a map keyed by inputs (the estimator's overrides) in the JSON's order. Moshi's own
 * map adapter keeps its keys sorted, and the inputs, enum constants beside plain objects, have no order.
 */
object InputMapJsonAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (type !is ParameterizedType || type.rawType != Map::class.java || type.actualTypeArguments[0] != LocationInputs.Input::class.java) return null
        val values = moshi.adapter<Any?>(type.actualTypeArguments[1])
        return object : JsonAdapter<Map<LocationInputs.Input, Any?>>() {
            override fun fromJson(reader: com.squareup.moshi.JsonReader) = LinkedHashMap<LocationInputs.Input, Any?>().apply {
                reader.beginObject()
                while (reader.hasNext()) put(LocationInputs.Input.parse(reader.nextName()), values.fromJson(reader))
                reader.endObject()
            }

            override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Map<LocationInputs.Input, Any?>?) {
                writer.beginObject()
                value!!.forEach { (input, v) -> values.toJson(writer.name(input.id), v) }
                writer.endObject()
            }
        }.nullSafe()
    }
}

class StrategyTypeAdapter : TypeAdapter<Strategy>() {
    private val moshi: Moshi = Moshi.Builder()
        .add(InputJsonAdapter)
        .add(InputMapJsonAdapterFactory)
        .add(JsonAdapter.Factory { type, _, moshi ->
            when (type) {
                Strategy.EstimatedLocations::class.java -> Strategy_EstimatedLocationsJsonAdapter(moshi)
                Strategy.EstimatedLocationParams::class.java -> Strategy_EstimatedLocationParamsJsonAdapter(moshi)
                Strategy.OnJumpOrDivergence.SelectByAccuracy::class.java -> Strategy_OnJumpOrDivergence_SelectByAccuracyJsonAdapter(moshi)
                else -> null
            }
        })
        .addLast(KotlinJsonAdapterFactory())
        .build()

    private fun adapter(type: String?): Pair<String, JsonAdapter<out Strategy>> = when (type) {
        "estimatedLocations" -> type to moshi.adapter(Strategy.EstimatedLocations::class.java)
        "selectByAccuracy" -> type to moshi.adapter(Strategy.OnJumpOrDivergence.SelectByAccuracy::class.java)
        else -> throw IllegalArgumentException("Unknown strategy type: $type")
    }

    override fun read(reader: JsonReader): Strategy {
        val json = JsonParser.parseReader(reader).asJsonObject
        return adapter(json.get("type")?.asString).second.fromJson(json.toString())!!
    }

    override fun write(writer: JsonWriter, value: Strategy) {
        val type = if (value is Strategy.EstimatedLocations) "estimatedLocations" else "selectByAccuracy"
        @Suppress("UNCHECKED_CAST")
        val json = JsonParser.parseString((adapter(type).second as JsonAdapter<Strategy>).toJson(value)).asJsonObject
        json.addProperty("type", type)
        TypeAdapters.JSON_ELEMENT.write(writer, json)
    }
}
