/*
 * Reads and writes the SDK config's strategy as JSON: {"type": "estimatedLocations", "version",
 * "primaryGroup": [input ids], "checkSpoofing"} or {"type": "selectByAccuracy", "version",
 * "primaryGroup", "alternativeGroups": [[input ids]], "locationTimeoutMs"}.
 */
package ru.brarinor.flutter_location_sdk.mapper

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.core.api.Strategy

class StrategyTypeAdapter : TypeAdapter<Strategy>() {
    override fun read(reader: JsonReader): Strategy {
        val json = JsonParser.parseReader(reader).asJsonObject
        fun group(array: com.google.gson.JsonArray) = array.map { LocationInputs.Input.parse(it.asString) }.toSet()
        val version = json.get("version")?.asLong ?: 1L
        val primary = group(json.getAsJsonArray("primaryGroup") ?: throw IllegalArgumentException("Missing 'primaryGroup'"))
        return when (val type = json.get("type")?.asString) {
            "estimatedLocations" -> Strategy.EstimatedLocations(version, primary, json.get("checkSpoofing")?.asBoolean ?: false)
            "selectByAccuracy" -> Strategy.OnJumpOrDivergence.SelectByAccuracy(
                version, primary,
                json.getAsJsonArray("alternativeGroups")?.map { group(it.asJsonArray) } ?: emptyList(),
                json.get("locationTimeoutMs")?.asLong ?: throw IllegalArgumentException("Missing 'locationTimeoutMs'"),
            )
            else -> throw IllegalArgumentException("Unknown strategy type: $type")
        }
    }

    override fun write(writer: JsonWriter, value: Strategy) {
        writer.beginObject()
        when (value) {
            is Strategy.EstimatedLocations -> writer.name("type").value("estimatedLocations").name("version").value(value.version)
                .name("checkSpoofing").value(value.checkSpoofing)
            is Strategy.OnJumpOrDivergence.SelectByAccuracy -> {
                writer.name("type").value("selectByAccuracy").name("version").value(value.version)
                    .name("locationTimeoutMs").value(value.locationTimeoutMs).name("alternativeGroups").beginArray()
                value.alternativeGroups.forEach { group -> writer.beginArray(); group.forEach { writer.value(it.id) }; writer.endArray() }
                writer.endArray()
            }
        }
        writer.name("primaryGroup").beginArray()
        value.primaryGroup.forEach { writer.value(it.id) }
        writer.endArray().endObject()
    }
}
