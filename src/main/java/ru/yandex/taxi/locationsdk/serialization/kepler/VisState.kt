/*
 * Holds the visualisation state for a list of layers and derives every other property from those
 * layers when it is constructed. The generated Moshi adapter may overwrite those derived values
 * afterwards.
 */
package ru.yandex.taxi.locationsdk.serialization.kepler

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.allFields
import unnamed.arrayOfSplitMap

@JsonClass(generateAdapter = true)
class VisState(
        @Json(name = "layers") internal val layers: List<Layer>
) {
    @Json(name = "filters") internal var filters: List<Filter>
    @Json(name = "interactionConfig") internal var interactionConfig: InteractionConfig
    @Json(name = "layerBlending") internal var layerBlending: String
    @Json(name = "splitMaps") internal var splitMaps: Array<SplitMap>?
    @Json(name = "animationConfig") internal var animationConfig: AnimationConfig

    init {
        // Only the first layer's data id feeds the filter; with no layers or a null id,
        // listOfNotNull yields an empty list.
        val dataId: String? = (layers.firstOrNull())?.config?.dataId
        filters = listOf(Filter(listOfNotNull(dataId)))
        interactionConfig = InteractionConfig(
                layers.map {
                    // names of the fields shown in tooltips, per layer data id
                    val dataId: String? = it.config.dataId
                    val tooltipsFields: List<String?> = allFields()
                            .filter { it.tooltip }
                            .map { it.name }
                    // toMap keeps the last pair when two layers share a data id, and a null id
                    // becomes a null key.
                    dataId to tooltipsFields
                }.toMap()
        )
        layerBlending = "normal"
        splitMaps = arrayOfSplitMap(layers)
        animationConfig = AnimationConfig()
    }
}
