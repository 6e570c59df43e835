/*
 * Reads and writes VisState with Moshi. fromJson reads the whole object first, because layers may
 * appear anywhere in it. It then constructs VisState from layers, whose init computes defaults for
 * the other properties, and finally replaces each default with the value read when its key was
 * present. toJson writes all six names in a fixed order.
 */
package ru.yandex.taxi.locationsdk.serialization.kepler

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VisStateJsonAdapter(moshi: Moshi) : JsonAdapter<VisState>() {
    /**
     * Positions in this table are the branch numbers in fromJson's when block, so reordering names
     * here requires renumbering there.
     */
    private val options: JsonReader.Options

    private val listOfLayerAdapter: JsonAdapter<List<Layer>>

    private val listOfFilterAdapter: JsonAdapter<List<Filter>>

    private val interactionConfigAdapter: JsonAdapter<InteractionConfig>

    private val stringAdapter: JsonAdapter<String>

    private val nullableArrayOfSplitMapAdapter: JsonAdapter<Array<SplitMap>?>

    private val animationConfigAdapter: JsonAdapter<AnimationConfig>

    init {
        this.options = JsonReader.Options.of("layers", "filters", "interactionConfig", "layerBlending", "splitMaps", "animationConfig")
        // List<Layer> and List<Filter> need parameterized types so Moshi picks adapters for the
        // element classes.
        val type = Types.newParameterizedType(List::class.java, Layer::class.java)
        this.listOfLayerAdapter = moshi.adapter<List<Layer>>(type, emptySet(), "layers")
        val type2 = Types.newParameterizedType(List::class.java, Filter::class.java)
        this.listOfFilterAdapter = moshi.adapter<List<Filter>>(type2, emptySet(), "filters")
        this.interactionConfigAdapter = moshi.adapter(InteractionConfig::class.java, emptySet(), "interactionConfig")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "layerBlending")
        val type3 = Types.arrayOf(SplitMap::class.java)
        this.nullableArrayOfSplitMapAdapter = moshi.adapter<Array<SplitMap>?>(type3, emptySet(), "splitMaps")
        this.animationConfigAdapter = moshi.adapter(AnimationConfig::class.java, emptySet(), "animationConfig")
    }

    /**
     * Any non-nullable key given as JSON null throws through Util.unexpectedNull, and unknown keys
     * are skipped with their values.
     */
    override fun fromJson(jsonReader: JsonReader): VisState? {
        var layers: List<Layer>? = null
        var interactionConfig: InteractionConfig? = null
        var layerBlending: String? = null
        var splitMaps: Array<SplitMap>? = null
        var animationConfig: AnimationConfig? = null
        var filters: List<Filter>? = null
        jsonReader.beginObject()
        // Distinguishes "splitMaps": null, which clears the derived array, from an absent key,
        // which keeps it.
        var splitMapsSet = false
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(this.options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> layers = this.listOfLayerAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("layers", "layers", jsonReader)
                1 -> filters = this.listOfFilterAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("filters", "filters", jsonReader)
                2 -> interactionConfig = this.interactionConfigAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("interactionConfig", "interactionConfig", jsonReader)
                3 -> layerBlending = this.stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("layerBlending", "layerBlending", jsonReader)
                4 -> {
                    splitMaps = this.nullableArrayOfSplitMapAdapter.fromJson(jsonReader)
                    splitMapsSet = true
                }
                5 -> animationConfig = this.animationConfigAdapter.fromJson(jsonReader)
                        ?: throw Util.unexpectedNull("animationConfig", "animationConfig", jsonReader)
            }
        }
        jsonReader.endObject()
        // layers is the only required key; without it missingProperty throws, since VisState
        // cannot be built.
        layers = layers ?: throw Util.missingProperty("layers", "layers", jsonReader)
        // Construction runs VisState's init, so filters, for example, come from the first layer's
        // data id unless the JSON supplies its own list.
        val visState = VisState(layers)
        // Null here means the key was absent, so the value derived in init stays.
        visState.filters = filters ?: visState.filters
        visState.interactionConfig = interactionConfig ?: visState.interactionConfig
        visState.layerBlending = layerBlending ?: visState.layerBlending
        if (splitMapsSet) {
            visState.splitMaps = splitMaps
        }
        visState.animationConfig = animationConfig ?: visState.animationConfig
        return visState
    }

    /**
     * Every property is written even when it matches what init would derive, and a null splitMaps
     * emits its name only if the writer serializes nulls.
     */
    override fun toJson(jsonWriter: JsonWriter, visState: VisState?) {
        if (visState == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            jsonWriter.beginObject()
            jsonWriter.name("layers")
            this.listOfLayerAdapter.toJson(jsonWriter, visState.layers)
            jsonWriter.name("filters")
            this.listOfFilterAdapter.toJson(jsonWriter, visState.filters)
            jsonWriter.name("interactionConfig")
            this.interactionConfigAdapter.toJson(jsonWriter, visState.interactionConfig)
            jsonWriter.name("layerBlending")
            this.stringAdapter.toJson(jsonWriter, visState.layerBlending)
            jsonWriter.name("splitMaps")
            this.nullableArrayOfSplitMapAdapter.toJson(jsonWriter, visState.splitMaps)
            jsonWriter.name("animationConfig")
            this.animationConfigAdapter.toJson(jsonWriter, visState.animationConfig)
            jsonWriter.endObject()
            return
        }
    }

    override fun toString(): String {
        // Capacity 30 matches the result's length: 21 characters for "GeneratedJsonAdapter(", 8
        // for "VisState" and 1 for ')'.
        val builder = StringBuilder(30)
        builder.append("GeneratedJsonAdapter(").append("VisState").append(')')
        val string = builder.toString()
        return string
    }
}
