/*
 * Converts Strategy.EstimatedLocations to and from a JSON object with six fields, one of which is
 * a nested EstimatedLocationParams object read and written through an adapter obtained from moshi.
 * fromJson starts the two Boolean fields at false and clears a mask bit when either is read. If
 * both were read it calls the constructor directly; otherwise it calls a cached reflective
 * constructor that also takes the mask. version, primaryGroup and estimatorParams must be present
 * and non-null, while speedTransformParams may be null or absent.
 */
package ru.yandex.taxi.locationsdk.core.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Strategy_EstimatedLocationsJsonAdapter(moshi: Moshi) : JsonAdapter<Strategy.EstimatedLocations>() {
    /**
     * The position of each name is the index that selectName returns, matching the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("version",
            "useCoroutines", "primaryGroup", "estimatorParams", "checkSpoofing",
            "speedTransformParams")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "version")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "useCoroutines")

    /**
     * Reads a JSON array into a Set of Input values; an explicit null array is rejected in
     * fromJson.
     */
    private val setOfInputAdapter: JsonAdapter<Set<LocationInputs.Input>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java, LocationInputs.Input::class.java), emptySet(), "primaryGroup")

    /**
     * The nested object is handled by whatever adapter moshi supplies for that type, so its own
     * required-field and null rules apply inside this one.
     */
    private val estimatedLocationParamsAdapter: JsonAdapter<Strategy.EstimatedLocationParams> =
            moshi.adapter(Strategy.EstimatedLocationParams::class.java, emptySet(), "estimatorParams")

    /**
     * Declared nullable, so a JSON null is accepted here and passed through as null.
     */
    private val nullableSpeedTransformParamsAdapter: JsonAdapter<Strategy.SpeedTransformParams?> =
            moshi.adapter(Strategy.SpeedTransformParams::class.java, emptySet(), "speedTransformParams")

    @Volatile
    private var constructorRef: Constructor<Strategy.EstimatedLocations>? = null

    override fun fromJson(reader: JsonReader): Strategy.EstimatedLocations {
        reader.beginObject()
        var mask0 = -1
        var version: Long? = null
        // Starting at false rather than null lets the later casts to Boolean succeed even when the
        // key is absent.
        var useCoroutines: Boolean? = false
        var primaryGroup: Set<LocationInputs.Input>? = null
        var estimatorParams: Strategy.EstimatedLocationParams? = null
        var checkSpoofing: Boolean? = false
        var speedTransformParams: Strategy.SpeedTransformParams? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    version = longAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }
                1 -> {
                    useCoroutines = booleanAdapter.fromJson(reader)
                    if (useCoroutines == null) {
                        throw Util.unexpectedNull("useCoroutines", "useCoroutines", reader)
                    }
                    // Clears bit 1 (value 2), the position of useCoroutines.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    primaryGroup = setOfInputAdapter.fromJson(reader)
                    if (primaryGroup == null) {
                        throw Util.unexpectedNull("primaryGroup", "primaryGroup", reader)
                    }
                }
                3 -> {
                    estimatorParams = estimatedLocationParamsAdapter.fromJson(reader)
                    if (estimatorParams == null) {
                        throw Util.unexpectedNull("estimatorParams", "estimatorParams", reader)
                    }
                }
                4 -> {
                    checkSpoofing = booleanAdapter.fromJson(reader)
                    if (checkSpoofing == null) {
                        throw Util.unexpectedNull("checkSpoofing", "checkSpoofing", reader)
                    }
                    // Clears bit 4 (0x10), the position of checkSpoofing.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // No null check and no mask bit here: a null or missing value leaves
                    // speedTransformParams null.
                    speedTransformParams = nullableSpeedTransformParamsAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffed is -1 with bits 1 and 4 cleared; JSON containing useCoroutines but not
        // checkSpoofing leaves mask0 at 0xfffffffd and goes to the reflective branch.
        if (mask0 == 0xffffffed.toInt()) {
            return Strategy.EstimatedLocations(
                    version = (version ?: throw Util.missingProperty("version", "version", reader)).toLong(),
                    useCoroutines = useCoroutines as Boolean,
                    primaryGroup = primaryGroup ?: throw Util.missingProperty("primaryGroup", "primaryGroup", reader),
                    estimatorParams = estimatorParams ?: throw Util.missingProperty("estimatorParams", "estimatorParams", reader),
                    checkSpoofing = checkSpoofing as Boolean,
                    speedTransformParams = speedTransformParams

            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<Strategy.EstimatedLocations> = constructorRef ?:
            Strategy.EstimatedLocations::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Set::class.java, Strategy.EstimatedLocationParams::class.java,
                    Boolean::class.javaPrimitiveType, Strategy.SpeedTransformParams::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Bit 4 still set, for example, makes the constructor ignore the false passed for
            // checkSpoofing and use its own default instead.
            val result = localConstructor.newInstance(
                    version ?: throw Util.missingProperty("version", "version", reader),
                    useCoroutines,
                    primaryGroup ?: throw Util.missingProperty("primaryGroup", "primaryGroup", reader),
                    estimatorParams ?: throw Util.missingProperty("estimatorParams", "estimatorParams", reader),
                    checkSpoofing,
                    speedTransformParams,
                    mask0,
                    null
            )
            // newInstance is called on a typed Constructor, so this cast only restates the
            // declared type.
            return result as Strategy.EstimatedLocations
        }
    }

    /**
     * Every field name is always written in this fixed order; a null value is refused with a
     * NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value: Strategy.EstimatedLocations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        longAdapter.toJson(writer, value.version)
        writer.name("useCoroutines")
        booleanAdapter.toJson(writer, value.useCoroutines)
        writer.name("primaryGroup")
        setOfInputAdapter.toJson(writer, value.primaryGroup)
        writer.name("estimatorParams")
        estimatedLocationParamsAdapter.toJson(writer, value.estimatorParams)
        writer.name("checkSpoofing")
        booleanAdapter.toJson(writer, value.checkSpoofing)
        writer.name("speedTransformParams")
        nullableSpeedTransformParamsAdapter.toJson(writer, value.speedTransformParams)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is only the starting buffer size for building the text.
        return StringBuilder(49)
                .append("GeneratedJsonAdapter(")
                .append("Strategy.EstimatedLocations")
                .append(')')
                .toString()
    }
}
