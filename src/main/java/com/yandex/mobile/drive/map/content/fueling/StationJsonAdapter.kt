/*
 * Reads and writes Station as a JSON object for Moshi, using one child adapter per property type,
 * taken from the Moshi instance at construction. fromJson matches each key to an index in options
 * and reads its value into a local with the matching child adapter, noting which keys appeared.
 * Only after the whole object is read does it build a Station, copying over just the fields that
 * appeared. toJson always writes all six keys in a fixed order through the same child adapters.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.yandex.mapkit.geometry.Point

class StationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Station>() {

    // @formatter:off
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "columns",
        "location",
        "address",
        "fuel_types"
    )
    // @formatter:on

    private val stringAdapter: JsonAdapter<String>
        = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by name and address, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
        = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableListOfColumnAdapter: JsonAdapter<List<Column>?>
        = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Column::class.java
            ), emptySet(),
            "columns",
        )
    private val nullablePointAdapter: JsonAdapter<Point?> = moshi.adapter(Point::class.java, emptySet(), "location")
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> = moshi.adapter(
        Types.newParameterizedType(Set::class.java, String::class.java),
        emptySet(), "fuelTypes"
    )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Station {
        // Each flag records that its key appeared, even with an explicit null, so an absent key
        // leaves the Station default in place instead of overwriting it.
        var nameSet: Boolean = false

        var columnsSet: Boolean = false

        var locationSet: Boolean = false

        var addressSet: Boolean = false

        var fuelTypesSet: Boolean = false

        var id: String? = null
        var name: String? = null
        var columns: List<Column>? = null
        var location: Point? = null
        var address: String? = null
        var fuelTypes: Set<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1; both the name and its value must be consumed, or the
                    // reader would stop partway through the pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null for id is rejected because Station.id is non-null, but a
                    // missing id is not an error.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                2 -> {
                    columns = nullableListOfColumnAdapter.fromJson(reader)
                    columnsSet = true
                }
                3 -> {
                    location = nullablePointAdapter.fromJson(reader)
                    locationSet = true
                }
                4 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    addressSet = true
                }
                5 -> {
                    fuelTypes = nullableSetOfStringAdapter.fromJson(reader)
                    fuelTypesSet = true
                }
            }
        }
        reader.endObject()
        return Station().apply {
            // With no id key the default is kept: for example {"name":"A"} gives name "A", keeps
            // the default id and leaves the other four fields null.
            this.id = id ?: this.id
            if (nameSet) {
                this.name = name
            }
            if (columnsSet) {
                this.columns = columns
            }
            if (locationSet) {
                this.location = location
            }
            if (addressSet) {
                this.address = address
            }
            if (fuelTypesSet) {
                this.fuelTypes = fuelTypes
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Station?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out under their JSON names in the same order every time, so fuelTypes is written
        // as fuel_types to match options.
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("columns")
        nullableListOfColumnAdapter.toJson(writer, value_.columns)
        writer.name("location")
        nullablePointAdapter.toJson(writer, value_.location)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("fuel_types")
        nullableSetOfStringAdapter.toJson(writer, value_.fuelTypes)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 7 for Station and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Station")
        append(')')
    }

}
