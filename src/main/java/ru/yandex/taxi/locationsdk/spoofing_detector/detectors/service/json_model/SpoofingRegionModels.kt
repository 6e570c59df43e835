/*
 * The spoofing regions service's JSON: the request (the quadkey of the area and the version the
 * client holds) and the response (the area's version, its quadkey and its regions). A region is a
 * latitude/longitude box ({"type": "box", minLat, minLon, maxLat, maxLon}); any other region is
 * read as Unknown and skipped.
 */
package ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.json_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.SpoofingRegionsService
import unnamed.SpoofingRegion

@JsonClass(generateAdapter = false)
data class SpoofingRegionRequestModel(val quadkey: String, val version: String?) {
    companion object {
        fun jsonAdapter(): JsonAdapter<SpoofingRegionRequestModel> = moshi.adapter(SpoofingRegionRequestModel::class.java)
    }
}

@JsonClass(generateAdapter = true)
data class SpoofingRegionResponseModel(val version: String, val quadKey: String, val regions: List<SpoofingRegionModel>) {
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
        override fun create(type: java.lang.reflect.Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            if (Types.getRawType(type) != SpoofingRegionModel::class.java) return null
            val box = moshi.adapter(Box::class.java)
            val unknown = UnknownSpoofingRegionJsonAdapter()
            return object : JsonAdapter<SpoofingRegionModel>() {
                override fun fromJson(reader: com.squareup.moshi.JsonReader): SpoofingRegionModel? =
                    if (reader.peekJson().use { peek -> peek.readJsonValue().let { (it as? Map<*, *>)?.get("type") } } == "box") box.fromJson(reader)
                    else unknown.fromJson(reader)

                override fun toJson(writer: com.squareup.moshi.JsonWriter, value: SpoofingRegionModel?) {
                    if (value is Box) {
                        writer.beginObject().name("type").value("box").name("minLat").value(value.minLat).name("minLon").value(value.minLon)
                            .name("maxLat").value(value.maxLat).name("maxLon").value(value.maxLon).endObject()
                    } else unknown.toJson(writer, value)
                }
            }
        }
    }
}

private val moshi: Moshi = Moshi.Builder().add(SpoofingRegionModel.Factory).build()
