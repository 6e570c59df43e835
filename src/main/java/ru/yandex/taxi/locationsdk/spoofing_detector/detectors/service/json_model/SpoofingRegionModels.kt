/*
 * The spoofing regions service's JSON: the request (the quadkey of the area and the version the
 * client holds) and the response (the area's version, its quadkey and its regions). A region is a
 * latitude/longitude box ({"type": "box", minLat, minLon, maxLat, maxLon}); any other region is
 * read as Unknown and skipped.
 */
package ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.json_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.SpoofingRegionsService
import unnamed.SpoofingRegion

/**
 * The body sent to the spoofing regions service for one tile, with the same two values as
 * SpoofingRegionsRequest.
 */
data class SpoofingRegionRequestModel(val quadkey: String, val version: String?) {
    companion object {
        /** {"quadkey": .., "version": ..} (version left out when null). */
        fun jsonAdapter(): JsonAdapter<SpoofingRegionRequestModel> = object : JsonAdapter<SpoofingRegionRequestModel>() {
            // The whole value is read as a generic map and then cast, so a missing or non-string
            // quadkey makes the cast throw, while a missing version is read as null.
            override fun fromJson(reader: JsonReader): SpoofingRegionRequestModel? =
                (reader.readJsonValue() as Map<*, *>).let { SpoofingRegionRequestModel(it["quadkey"] as String, it["version"] as String?) }

            override fun toJson(writer: JsonWriter, value: SpoofingRegionRequestModel?) {
                writer.beginObject().name("quadkey").value(value!!.quadkey)
                // Version is written only when non-null, and fromJson reads an absent version as
                // null, so a null version survives a round trip.
                value.version?.let { writer.name("version").value(it) }
                writer.endObject()
            }
        }
    }
}

/**
 * The generated adapter is obtained from the file's moshi, so each entry of regions is read
 * through SpoofingRegionModel.Factory.
 */
@JsonClass(generateAdapter = true)
data class SpoofingRegionResponseModel(val version: String, val quadKey: String, val regions: List<SpoofingRegionModel>) {
    /**
     * The result is always a Success: only Box regions are kept, so Unknown entries are dropped,
     * and each box's four bounds go to SpoofingRegion in the same order.
     */
    fun toApiResult(): SpoofingRegionsService.SpoofingRegionsResult = SpoofingRegionsService.SpoofingRegionsResult.Success(
        version, quadKey, regions.filterIsInstance<SpoofingRegionModel.Box>().map { SpoofingRegion(it.minLat, it.minLon, it.maxLat, it.maxLon) },
    )

    companion object {
        fun jsonAdapter(): JsonAdapter<SpoofingRegionResponseModel> = moshi.adapter(SpoofingRegionResponseModel::class.java)
    }
}

sealed class SpoofingRegionModel {
    data class Box(val minLat: Double, val minLon: Double, val maxLat: Double, val maxLon: Double) : SpoofingRegionModel()

    object Unknown : SpoofingRegionModel()

    /** Boxes by their "type", the rest through UnknownSpoofingRegionJsonAdapter. */
    object Factory : JsonAdapter.Factory {
        /**
         * Returning null for any other type lets Moshi ask its next factory, so this adapter is
         * used only for SpoofingRegionModel.
         */
        override fun create(type: java.lang.reflect.Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (Types.getRawType(type) != SpoofingRegionModel::class.java) return null
            val unknown = UnknownSpoofingRegionJsonAdapter()
            return object : JsonAdapter<SpoofingRegionModel>() {
                override fun fromJson(reader: JsonReader): SpoofingRegionModel? {
                    // peekJson reads a copy and leaves the real reader at the start of the value;
                    // a value that is not a JSON object gives null here and goes to the unknown
                    // adapter.
                    val region = reader.peekJson().use { it.readJsonValue() } as? Map<*, *>
                    // The reader has not been advanced yet, so the unknown adapter gets the whole
                    // region value to consume.
                    if (region?.get("type") != "box") return unknown.fromJson(reader)
                    // The box's fields were already read from the peeked copy, so the real value
                    // is only skipped to keep the reader in step.
                    reader.skipValue()
                    // readJsonValue returns JSON numbers as Double, so a present numeric bound
                    // passes the cast; for {"type":"box","minLat":55.0} the next lookup, minLon,
                    // throws JsonDataException.
                    fun number(key: String) = region[key] as? Double ?: throw JsonDataException("Missing '$key' at ${reader.path}")
                    return Box(number("minLat"), number("minLon"), number("maxLat"), number("maxLon"))
                }

                override fun toJson(writer: JsonWriter, value: SpoofingRegionModel?) {
                    // A Box is written with type "box", so fromJson reads it back as a Box.
                    if (value is Box) {
                        writer.beginObject().name("type").value("box").name("minLat").value(value.minLat).name("minLon").value(value.minLon)
                            .name("maxLat").value(value.maxLat).name("maxLon").value(value.maxLon).endObject()
                    } else unknown.toJson(writer, value)
                }
            }
        }
    }
}

/**
 * The region factory is registered here, so every adapter taken from this instance, including the
 * generated response adapter, parses regions with it.
 */
private val moshi: Moshi = Moshi.Builder().add(SpoofingRegionModel.Factory).build()
