/*
 * Reads any JSON value for a region by skipping it and returning SpoofingRegionModel.Unknown.
 * Writing is not supported and always throws IllegalArgumentException naming the value's class.
 */
package ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.json_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class UnknownSpoofingRegionJsonAdapter : JsonAdapter<Any>() {
    override fun fromJson(reader: JsonReader): SpoofingRegionModel = with(reader) {
        skipValue()
        SpoofingRegionModel.Unknown
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        throw IllegalArgumentException("Unsupported ${value?.javaClass?.name}")
    }
}
