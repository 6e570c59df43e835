/*
 * Converts SpoofingRegionResponseModel to and from a JSON object with the keys version, quadkey
 * and regions. The string fields and the region list are handled by adapters obtained from the
 * supplied Moshi instance. Reading requires all three keys, each with a non-null value, and
 * writing emits them in that fixed order.
 */
package ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.json_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SpoofingRegionResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpoofingRegionResponseModel>() {
  /**
   * The order matters: selectName returns the position of the matched key, so 0, 1 and 2 in
   * fromJson stand for version, quadkey and regions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "quadkey", "regions")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "version")

  private val listOfSpoofingRegionModelAdapter: JsonAdapter<List<SpoofingRegionModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SpoofingRegionModel::class.java), emptySet(), "regions")

  public override fun fromJson(reader: JsonReader): SpoofingRegionResponseModel {
    var version: String? = null
    var quadKey: String? = null
    var regions: List<SpoofingRegionModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched key gives -1. If a key appears more than once, its last value wins.
      when (reader.selectName(options)) {
        0 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        1 -> quadKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quadKey",
            "quadkey", reader)
        2 -> regions = listOfSpoofingRegionModelAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("regions", "regions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only after the whole object has been read, so a missing key fails here
    // rather than inside the loop.
    return SpoofingRegionResponseModel(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        quadKey = quadKey ?: throw Util.missingProperty("quadKey", "quadkey", reader),
        regions = regions ?: throw Util.missingProperty("regions", "regions", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SpoofingRegionResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    // The JSON key is the lowercase quadkey, while the property is named quadKey.
    writer.name("quadkey")
    stringAdapter.toJson(writer, value_.quadKey)
    writer.name("regions")
    listOfSpoofingRegionModelAdapter.toJson(writer, value_.regions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SpoofingRegionResponseModel").append(')')
    }
}
