/*
 * Converts VisConfig to and from JSON objects with Moshi, handing each value to an adapter
 * resolved once in init. fromJson first collects every known name into locals and then builds the
 * object. The constructor handles opacity, which has a default, while the remaining properties are
 * assigned afterwards only when their key was present, so absent keys keep the values VisConfig
 * starts with. toJson always writes all eleven names in a fixed order.
 */
package ru.yandex.taxi.locationsdk.serialization.kepler

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VisConfigJsonAdapter(moshi: Moshi) : JsonAdapter<VisConfig>() {
    /**
     * Positions in this name table are the branch numbers in fromJson, so its order must stay in
     * step with the when block.
     */
    private val options: JsonReader.Options

    private val floatAdapter: JsonAdapter<Float>

    private val doubleAdapter: JsonAdapter<Double>

    /**
     * Resolved for Any, so strokeColor takes any JSON value as Moshi's standard object adapter
     * reads it, for example numbers as Double and objects as maps.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?>

    private val intAdapter: JsonAdapter<Int>

    private val booleanAdapter: JsonAdapter<Boolean>

    private val nullableArrayOfFloatAdapter: JsonAdapter<Array<Float>?>

    private val colorRangeAdapter: JsonAdapter<ColorRange>

    /**
     * Holds the constructor that takes the default mask; it is looked up by reflection on first
     * need and then reused, and it is volatile so a reference stored by one thread is visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<VisConfig>? = null

    init {
        this.options = JsonReader.Options.of("opacity", "strokeOpacity", "thickness", "strokeColor",
                "radius", "fixedRadius", "radiusRange", "outline", "filled", "colorRange",
                "strokeColorRange")
        this.floatAdapter = moshi.adapter(Float::class.java, emptySet(), "opacity")
        this.doubleAdapter = moshi.adapter(Double::class.java, emptySet(), "strokeOpacity")
        this.nullableAnyAdapter = moshi.adapter(Any::class.java, emptySet(), "strokeColor")
        this.intAdapter = moshi.adapter(Int::class.java, emptySet(), "radius")
        this.booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "fixedRadius")
        // The boxed Float element type makes the array an Array<Float> rather than a primitive
        // float array.
        val type = Types.arrayOf(Float::class.javaObjectType)
        this.nullableArrayOfFloatAdapter = moshi.adapter<Array<Float>?>(type, emptySet(), "radiusRange")
        this.colorRangeAdapter = moshi.adapter(ColorRange::class.java, emptySet(), "colorRange")
    }

    /**
     * Unknown names are skipped along with their values. A JSON null for any non-nullable property
     * throws through Util.unexpectedNull, while strokeColor and radiusRange accept null.
     */
    override fun fromJson(jsonReader: JsonReader): VisConfig? {
        var opacity: Float? = 0f
        jsonReader.beginObject()
        // a cleared bit marks a constructor parameter that was read from JSON
        var mask = -1
        var strokeOpacity: Double? = null
        var thickness: Double? = null
        // These flags tell an explicit JSON null apart from an absent key for the two nullable
        // properties, which a null local alone cannot do.
        var strokeColorSet = false
        var strokeColor: Any? = null
        var radius: Int? = null
        var fixedRadius: Boolean? = null
        var radiusRangeSet = false
        var radiusRange: Array<Float>? = null
        var outline: Boolean? = null
        var filled: Boolean? = null
        var colorRange: ColorRange? = null
        var strokeColorRange: ColorRange? = null
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(this.options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    opacity = this.floatAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("opacity", "opacity", jsonReader)
                    // Clears bit 0, so reading opacity leaves mask at -2, with every bit but the
                    // lowest still set.
                    mask = mask and -2
                }
                1 -> strokeOpacity = this.doubleAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("strokeOpacity", "strokeOpacity", jsonReader)
                2 -> thickness = this.doubleAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("thickness", "thickness", jsonReader)
                3 -> {
                    strokeColor = this.nullableAnyAdapter.fromJson(jsonReader)
                    strokeColorSet = true
                }
                4 -> radius = this.intAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("radius", "radius", jsonReader)
                5 -> fixedRadius = this.booleanAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("fixedRadius", "fixedRadius", jsonReader)
                6 -> {
                    radiusRange = this.nullableArrayOfFloatAdapter.fromJson(jsonReader)
                    radiusRangeSet = true
                }
                7 -> outline = this.booleanAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("outline", "outline", jsonReader)
                8 -> filled = this.booleanAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("filled", "filled", jsonReader)
                9 -> colorRange = this.colorRangeAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("colorRange", "colorRange", jsonReader)
                10 -> strokeColorRange = this.colorRangeAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("strokeColorRange", "strokeColorRange", jsonReader)
            }
        }
        jsonReader.endObject()
        val visConfig: VisConfig
        // For example, {"opacity":0.5} leaves mask at -2 and calls the one-argument constructor.
        // For {} it stays -1, so every bit is set and the reflective call lets the constructor use
        // its defaults for all three parameters, including opacity.
        if (mask == -2) {
            visConfig = VisConfig(opacity as Float)
        } else {
            val constructor = this.constructorRef
                    ?: VisConfig::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType, String::class.java,
                            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Every parameter whose bit is still set in mask takes its declared default instead of
            // the value passed here, and the trailing null fills the marker parameter.
            visConfig = constructor.newInstance(opacity, null, false, mask, null)
        }
        // A null local means the key was absent, so the value the constructor gave is kept.
        visConfig.strokeOpacity = strokeOpacity ?: visConfig.strokeOpacity
        visConfig.thickness = thickness ?: visConfig.thickness
        if (strokeColorSet) {
            visConfig.strokeColor = strokeColor
        }
        visConfig.radius = radius ?: visConfig.radius
        visConfig.fixedRadius = fixedRadius ?: visConfig.fixedRadius
        if (radiusRangeSet) {
            visConfig.radiusRange = radiusRange
        }
        visConfig.outline = outline ?: visConfig.outline
        visConfig.filled = filled ?: visConfig.filled
        visConfig.colorRange = colorRange ?: visConfig.colorRange
        visConfig.strokeColorRange = strokeColorRange ?: visConfig.strokeColorRange
        return visConfig
    }

    /**
     * Writes every property even when it equals its default. Whether a null strokeColor or
     * radiusRange still emits its name depends on the writer's serializeNulls setting.
     */
    override fun toJson(jsonWriter: JsonWriter, visConfig: VisConfig?) {
        if (visConfig == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            jsonWriter.beginObject()
            jsonWriter.name("opacity")
            this.floatAdapter.toJson(jsonWriter, visConfig.opacity)
            jsonWriter.name("strokeOpacity")
            this.doubleAdapter.toJson(jsonWriter, visConfig.strokeOpacity)
            jsonWriter.name("thickness")
            this.doubleAdapter.toJson(jsonWriter, visConfig.thickness)
            jsonWriter.name("strokeColor")
            this.nullableAnyAdapter.toJson(jsonWriter, visConfig.strokeColor)
            jsonWriter.name("radius")
            this.intAdapter.toJson(jsonWriter, visConfig.radius)
            jsonWriter.name("fixedRadius")
            this.booleanAdapter.toJson(jsonWriter, visConfig.fixedRadius)
            jsonWriter.name("radiusRange")
            this.nullableArrayOfFloatAdapter.toJson(jsonWriter, visConfig.radiusRange)
            jsonWriter.name("outline")
            this.booleanAdapter.toJson(jsonWriter, visConfig.outline)
            jsonWriter.name("filled")
            this.booleanAdapter.toJson(jsonWriter, visConfig.filled)
            jsonWriter.name("colorRange")
            this.colorRangeAdapter.toJson(jsonWriter, visConfig.colorRange)
            jsonWriter.name("strokeColorRange")
            this.colorRangeAdapter.toJson(jsonWriter, visConfig.strokeColorRange)
            jsonWriter.endObject()
            return
        }
    }

    override fun toString(): String {
        // Capacity 31 is the exact length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 9 for "VisConfig" and 1 for ')'.
        val builder = StringBuilder(31)
        builder.append("GeneratedJsonAdapter(").append("VisConfig").append(')')
        val string = builder.toString()
        return string
    }
}
