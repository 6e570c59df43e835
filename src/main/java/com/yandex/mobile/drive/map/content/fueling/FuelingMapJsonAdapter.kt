/*
 * Converts FuelingMap to and from JSON with Moshi, handing the nested "map" object and the
 * "fuel_types" array to adapters taken from the Moshi instance passed in. Reading walks the object
 * keys once, matches each against a fixed options table by index and skips keys it does not know.
 * A property is assigned only when its key was present, so absent keys keep FuelingMap's defaults
 * while an explicit null overwrites them. Writing always emits both keys, with JSON null for null
 * properties.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [FuelingMap] reading the map and fuel_types fields.
 */
internal class FuelingMapJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelingMap>() {

    /**
     * The position of each name fixes its index in fromJson: 0 is "map" and 1 is "fuel_types", so
     * reordering the names means reordering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("map", "fuel_types")
    private val nullableMapAdapter: JsonAdapter<FuelingMap.Map?> =
        moshi.adapter(FuelingMap.Map::class.java, emptySet(), "map")
    /**
     * The list type is built with Types because a class literal alone cannot carry the element
     * type.
     */
    private val nullableListOfFuelTypeDtoAdapter: JsonAdapter<List<FuelingMap.FuelTypeDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                FuelingMap.FuelTypeDto::class.java
            ),
            emptySet(),
            "fuelTypes"
        )

    override fun toString(): String = StringBuilder(32)
        .append("GeneratedJsonAdapter(")
        .append("FuelingMap")
        .append(')')
        .toString()

    override fun fromJson(reader: JsonReader): FuelingMap {
        var mapValue: FuelingMap.Map? = null
        var fuelTypesValue: List<FuelingMap.FuelTypeDto>? = null
        // These flags tell a missing key apart from a key whose value is null.
        var mapSet = false
        var fuelTypesSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mapValue = nullableMapAdapter.fromJson(reader)
                    mapSet = true
                }
                1 -> {
                    fuelTypesValue = nullableListOfFuelTypeDtoAdapter.fromJson(reader)
                    fuelTypesSet = true
                }
                -1 -> {
                    // For an unknown key both the name and its value must be consumed, or the
                    // reader would be misaligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FuelingMap().apply {
            if (mapSet) {
                map = mapValue
            }
            if (fuelTypesSet) {
                fuelTypes = fuelTypesValue
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: FuelingMap?) {
        // Null input is rejected; callers that need nulls must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("map")
        nullableMapAdapter.toJson(writer, value_.map)
        writer.name("fuel_types")
        nullableListOfFuelTypeDtoAdapter.toJson(writer, value_.fuelTypes)
        writer.endObject()
    }
}
