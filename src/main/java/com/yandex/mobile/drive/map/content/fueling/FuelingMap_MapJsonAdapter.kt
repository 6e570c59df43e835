/*
 * Reads and writes FuelingMap.Map, whose only known JSON key, "stations", holds a list of Station
 * decoded by an adapter taken from Moshi. Any other key is skipped along with its value. stations
 * is assigned only when the key appears, so a missing key keeps Map's default while an explicit
 * null overwrites it.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class FuelingMap_MapJsonAdapter(moshi: Moshi) : JsonAdapter<FuelingMap.Map>() {

    /**
     * With a single name, selectName returns 0 for "stations" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stations")

    private val nullableListOfStationAdapter: JsonAdapter<List<Station>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Station::class.java
            ),
            emptySet(),
            "stations"
        )

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("FuelingMap.Map").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FuelingMap.Map {
        var stationsSet = false
        var stations: List<Station>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stations = nullableListOfStationAdapter.fromJson(reader)
                    stationsSet = true
                }
                -1 -> {
                    // Both the name and its value are consumed so the loop stays on key
                    // boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FuelingMap.Map().apply {
            if (stationsSet) {
                this.stations = stations
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: FuelingMap.Map?) {
        // Null input is rejected; use nullSafe() to write null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("stations")
        // A null stations list is written as JSON null through the nullable list adapter.
        nullableListOfStationAdapter.toJson(writer, value.stations)
        writer.endObject()
    }
}
