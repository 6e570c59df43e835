/*
 * Converts Strategy.EstimatedLocationParams to and from a JSON object with twelve named fields,
 * using Moshi sub-adapters for the Double, Long, Boolean and Input-to-Double map values. fromJson
 * reads the fields in any order into nullable locals and rejects an explicit null for any non-map
 * field. It records in a bit mask which of the two map fields were present. If both were present
 * it calls the constructor directly; otherwise it calls the reflective defaults constructor, which
 * is looked up once and cached. toJson always writes all twelve names in a fixed order.
 */
package ru.yandex.taxi.locationsdk.core.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class Strategy_EstimatedLocationParamsJsonAdapter(moshi: Moshi) : JsonAdapter<Strategy.EstimatedLocationParams>() {
    /**
     * Each name's position in this list is the index that selectName returns, so the when branches
     * in fromJson depend on this exact order; adding or reordering a name means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("processSigma",
            "overrideProcessSigma", "initialProcessSigma", "minLocationIntervalMs",
            "resetInactiveMs", "resetDivergenceMeters", "gate", "accuracyFactor",
            "estimateAccuracy", "passPredictions", "estimateSpeed", "overrideAccuracyFactor")

    /**
     * One Double adapter serves processSigma, initialProcessSigma, gate and accuracyFactor; the
     * name argument only labels the lookup.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "processSigma")

    /**
     * Map values are requested as the boxed Double class because a parameterized type needs object
     * type arguments; the same adapter serves both override maps.
     */
    private val nullableMapOfInputDoubleAdapter: JsonAdapter<Map<LocationInputs.Input, Double>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, LocationInputs.Input::class.java, Double::class.javaObjectType), emptySet(), "overrideProcessSigma")

    /**
     * Shared by the three Long fields, as booleanAdapter below is shared by the three Boolean
     * fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "minLocationIntervalMs")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "estimateAccuracy")

    @Volatile
    private var constructorRef: Constructor<Strategy.EstimatedLocationParams>? = null

    /**
     * If a key appears twice, the later value overwrites the earlier one, because each branch
     * simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): Strategy.EstimatedLocationParams {
        reader.beginObject()
        // All bits start set; bit i stands for constructor parameter i, and clearing it marks that
        // parameter as supplied by the JSON.
        var mask0 = -1
        var processSigma: Double? = null
        var overrideProcessSigma: Map<LocationInputs.Input, Double>? = null
        var initialProcessSigma: Double? = null
        var minLocationIntervalMs: Long? = null
        var resetInactiveMs: Long? = null
        var resetDivergenceMeters: Long? = null
        var gate: Double? = null
        var accuracyFactor: Double? = null
        var estimateAccuracy: Boolean? = null
        var passPredictions: Boolean? = null
        var estimateSpeed: Boolean? = null
        var overrideAccuracyFactor: Map<LocationInputs.Input, Double>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-nullable field fails at once with
                    // unexpectedNull, while a missing key is only reported after the object is
                    // closed.
                    processSigma = doubleAdapter.fromJson(reader)
                    if (processSigma == null) {
                        throw Util.unexpectedNull("processSigma", "processSigma", reader)
                    }
                }
                1 -> {
                    overrideProcessSigma = nullableMapOfInputDoubleAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the position of overrideProcessSigma; this happens
                    // even when the JSON value is null, because null is a supplied value and not a
                    // missing one.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    initialProcessSigma = doubleAdapter.fromJson(reader)
                    if (initialProcessSigma == null) {
                        throw Util.unexpectedNull("initialProcessSigma", "initialProcessSigma", reader)
                    }
                }
                3 -> {
                    minLocationIntervalMs = longAdapter.fromJson(reader)
                    if (minLocationIntervalMs == null) {
                        throw Util.unexpectedNull("minLocationIntervalMs", "minLocationIntervalMs", reader)
                    }
                }
                4 -> {
                    resetInactiveMs = longAdapter.fromJson(reader)
                    if (resetInactiveMs == null) {
                        throw Util.unexpectedNull("resetInactiveMs", "resetInactiveMs", reader)
                    }
                }
                5 -> {
                    resetDivergenceMeters = longAdapter.fromJson(reader)
                    if (resetDivergenceMeters == null) {
                        throw Util.unexpectedNull("resetDivergenceMeters", "resetDivergenceMeters", reader)
                    }
                }
                6 -> {
                    gate = doubleAdapter.fromJson(reader)
                    if (gate == null) {
                        throw Util.unexpectedNull("gate", "gate", reader)
                    }
                }
                7 -> {
                    accuracyFactor = doubleAdapter.fromJson(reader)
                    if (accuracyFactor == null) {
                        throw Util.unexpectedNull("accuracyFactor", "accuracyFactor", reader)
                    }
                }
                8 -> {
                    estimateAccuracy = booleanAdapter.fromJson(reader)
                    if (estimateAccuracy == null) {
                        throw Util.unexpectedNull("estimateAccuracy", "estimateAccuracy", reader)
                    }
                }
                9 -> {
                    passPredictions = booleanAdapter.fromJson(reader)
                    if (passPredictions == null) {
                        throw Util.unexpectedNull("passPredictions", "passPredictions", reader)
                    }
                }
                10 -> {
                    estimateSpeed = booleanAdapter.fromJson(reader)
                    if (estimateSpeed == null) {
                        throw Util.unexpectedNull("estimateSpeed", "estimateSpeed", reader)
                    }
                }
                11 -> {
                    overrideAccuracyFactor = nullableMapOfInputDoubleAdapter.fromJson(reader)
                    // Clears bit 11 (0x800), the position of overrideAccuracyFactor, again whether
                    // or not the value is null.
                    mask0 = mask0 and 0x800.inv()
                }
                -1 -> { // Unknown name, skip it.
                    // Both the name and its value must be skipped so the reader lands on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff7fd equals -1 with bits 1 and 11 cleared, so this matches only when both map keys
        // were read; for example, JSON with overrideProcessSigma alone leaves mask0 as 0xfffffffd
        // and takes the reflective branch.
        if (mask0 == 0xfffff7fd.toInt()) {
            // Every parameter with a default was present, so the primary constructor can be called.
            return Strategy.EstimatedLocationParams(
                    processSigma = (processSigma ?: throw Util.missingProperty("processSigma", "processSigma", reader)).toDouble(),
                    overrideProcessSigma = overrideProcessSigma,
                    initialProcessSigma = (initialProcessSigma ?: throw Util.missingProperty("initialProcessSigma", "initialProcessSigma", reader)).toDouble(),
                    minLocationIntervalMs = (minLocationIntervalMs ?: throw Util.missingProperty("minLocationIntervalMs", "minLocationIntervalMs", reader)).toLong(),
                    resetInactiveMs = (resetInactiveMs ?: throw Util.missingProperty("resetInactiveMs", "resetInactiveMs", reader)).toLong(),
                    resetDivergenceMeters = (resetDivergenceMeters ?: throw Util.missingProperty("resetDivergenceMeters", "resetDivergenceMeters", reader)).toLong(),
                    gate = (gate ?: throw Util.missingProperty("gate", "gate", reader)).toDouble(),
                    accuracyFactor = (accuracyFactor ?: throw Util.missingProperty("accuracyFactor", "accuracyFactor", reader)).toDouble(),
                    estimateAccuracy = (estimateAccuracy ?: throw Util.missingProperty("estimateAccuracy", "estimateAccuracy", reader)),
                    passPredictions = (passPredictions ?: throw Util.missingProperty("passPredictions", "passPredictions", reader)),
                    estimateSpeed = (estimateSpeed ?: throw Util.missingProperty("estimateSpeed", "estimateSpeed", reader)),
                    overrideAccuracyFactor = overrideAccuracyFactor
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor = constructorRef ?:
            Strategy.EstimatedLocationParams::class.java.getDeclaredConstructor(Double::class.java,
                    Map::class.java, Double::class.java, Long::class.java, Long::class.java, Long::class.java,
                    Double::class.java, Double::class.java, Boolean::class.java, Boolean::class.java,
                    Boolean::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The mask is passed after the twelve values and a null marker; with bit 11 still set,
            // for example, the constructor ignores the null passed for overrideAccuracyFactor and
            // uses its own default, while any missing required field still throws missingProperty
            // first.
            return localConstructor.newInstance(
                    processSigma ?: throw Util.missingProperty("processSigma", "processSigma", reader),
                    overrideProcessSigma,
                    initialProcessSigma ?: throw Util.missingProperty("initialProcessSigma", "initialProcessSigma", reader),
                    minLocationIntervalMs ?: throw Util.missingProperty("minLocationIntervalMs", "minLocationIntervalMs", reader),
                    resetInactiveMs ?: throw Util.missingProperty("resetInactiveMs", "resetInactiveMs", reader),
                    resetDivergenceMeters ?: throw Util.missingProperty("resetDivergenceMeters", "resetDivergenceMeters", reader),
                    gate ?: throw Util.missingProperty("gate", "gate", reader),
                    accuracyFactor ?: throw Util.missingProperty("accuracyFactor", "accuracyFactor", reader),
                    estimateAccuracy ?: throw Util.missingProperty("estimateAccuracy", "estimateAccuracy", reader),
                    passPredictions ?: throw Util.missingProperty("passPredictions", "passPredictions", reader),
                    estimateSpeed ?: throw Util.missingProperty("estimateSpeed", "estimateSpeed", reader),
                    overrideAccuracyFactor,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null value is rejected rather than written; callers needing null output must use the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: Strategy.EstimatedLocationParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("processSigma")
        doubleAdapter.toJson(writer, value.processSigma)
        writer.name("overrideProcessSigma")
        // A null map is handed to the sub-adapter as null; whether the name/null pair appears in
        // the output follows the writer's serializeNulls setting.
        nullableMapOfInputDoubleAdapter.toJson(writer, value.overrideProcessSigma)
        writer.name("initialProcessSigma")
        doubleAdapter.toJson(writer, value.initialProcessSigma)
        writer.name("minLocationIntervalMs")
        longAdapter.toJson(writer, value.minLocationIntervalMs)
        writer.name("resetInactiveMs")
        longAdapter.toJson(writer, value.resetInactiveMs)
        writer.name("resetDivergenceMeters")
        longAdapter.toJson(writer, value.resetDivergenceMeters)
        writer.name("gate")
        doubleAdapter.toJson(writer, value.gate)
        writer.name("accuracyFactor")
        doubleAdapter.toJson(writer, value.accuracyFactor)
        writer.name("estimateAccuracy")
        booleanAdapter.toJson(writer, value.estimateAccuracy)
        writer.name("passPredictions")
        booleanAdapter.toJson(writer, value.passPredictions)
        writer.name("estimateSpeed")
        booleanAdapter.toJson(writer, value.estimateSpeed)
        writer.name("overrideAccuracyFactor")
        nullableMapOfInputDoubleAdapter.toJson(writer, value.overrideAccuracyFactor)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is only an initial buffer size; the string is built the same way whatever
        // its length.
        return StringBuilder(54)
                .append("GeneratedJsonAdapter(")
                .append("Strategy.EstimatedLocationParams")
                .append(')')
                .toString()
    }
}
