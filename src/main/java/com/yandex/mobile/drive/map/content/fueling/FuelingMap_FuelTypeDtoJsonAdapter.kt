/*
 * Reads and writes FuelingMap.FuelTypeDto, mapping JSON "tag_name" to tagName, "tag_hr_name" to
 * title and "fuel_types" to types. It follows the same pattern as the FuelingMap adapter: one pass
 * over the object keys matched by index, skipping unknown keys, and assigning a property only when
 * its key appeared. Both string fields share one nullable string adapter, and the list of strings
 * comes from an adapter built from a parameterized list type. Writing emits all three keys in a
 * fixed order, with JSON null for null properties.
 */
package com.yandex.mobile.drive.map.content.fueling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class FuelingMap_FuelTypeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<FuelingMap.FuelTypeDto>() {

    /**
     * Index 0 is tag_name, 1 is tag_hr_name and 2 is fuel_types; the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tag_name", "tag_hr_name", "fuel_types")



    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tagName")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(),
            "types"
        )

    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("FuelingMap.FuelTypeDto").append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): FuelingMap.FuelTypeDto {
        // Each flag records whether its key appeared, so an absent key leaves the DTO's default
        // while an explicit null overwrites it.
        var tagNameSet = false
        var tagName: String? = null
        var titleSet = false
        var title: String? = null
        var typesSet = false
        var types: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tagName = nullableStringAdapter.fromJson(reader)
                    tagNameSet = true
                }
                1 -> {
                    // The "tag_hr_name" value is stored in title, not in a property named after
                    // the key.
                    title = nullableStringAdapter.fromJson(reader)
                    titleSet = true
                }
                2 -> {
                    types = nullableListOfStringAdapter.fromJson(reader)
                    typesSet = true
                }
                -1 -> {
                    // Unknown keys are skipped with their values so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FuelingMap.FuelTypeDto().apply {
            if (tagNameSet) {
                this.tagName = tagName
            }
            if (titleSet) {
                this.title = title
            }
            if (typesSet) {
                this.types = types
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: FuelingMap.FuelTypeDto?) {
        if (value == null) {
            // Null input is rejected; wrapping with nullSafe() is needed to write null.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("tag_name")
        nullableStringAdapter.toJson(writer, value.tagName)
        writer.name("tag_hr_name")
        nullableStringAdapter.toJson(writer, value.title)
        // Here "fuel_types" holds plain strings, unlike the list of DTOs under the same key in
        // FuelingMap.
        writer.name("fuel_types")
        nullableListOfStringAdapter.toJson(writer, value.types)
        writer.endObject()
    }
}
