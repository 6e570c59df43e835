/*
 * Converts JSON objects to and from Strategy.OnJumpOrDivergence.SelectByAccuracy using Moshi. When
 * the adapter is created, it asks Moshi for one delegate adapter per distinct property type.
 * fromJson walks the object key by key, keeps each value in a local, and builds the result at the
 * end. toJson writes every property back under the same key names in a fixed order. A bit mask
 * records which properties that have constructor defaults were seen, and this picks between the
 * plain constructor and a defaults constructor that is found by reflection and cached in a
 * volatile field.
 */
package ru.yandex.taxi.locationsdk.core.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state other than constructorRef, so one instance can serve many reads and
 * writes. Every delegate is resolved from moshi in the initializers, so a property type with no
 * adapter fails when this adapter is built, not on first use.
 */
class Strategy_OnJumpOrDivergence_SelectByAccuracyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Strategy.OnJumpOrDivergence.SelectByAccuracy>() {
  /**
   * Key names in the same order as the when branches in fromJson. selectName returns the index of
   * the matched name here, so inserting or reordering a name shifts every branch number after it.
   * For properties with defaults, that index also equals their bit in mask0: useCoroutines at
   * index 1 clears bit 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "useCoroutines",
      "primaryGroup", "alternativeGroups", "referenceGroups", "maxSpeedMS", "jitterThresholdMs",
      "locationTimeoutMs", "alternativeLocationTimeoutMs", "referenceTimeoutMs",
      "jumpDiscardTimeoutMs", "alternativeJumpDiscardTimeoutMs", "checkInitialDivergenceOnly",
      "checkDivergenceWithAccuracy", "requireMatchWithAllRefs", "referenceLocationTimeoutMs",
      "primaryInputJumpParams", "alternativeInputJumpParams", "primaryMatchRefParams",
      "alternativeMatchRefParams", "checkDivergenceWhenReferenceAppears",
      "requireCheckBeforeReferencesTimedOut", "allowJumpedLocationAfterTimeout",
      "alternativeCooldownMs", "experimentalParams", "averageSpeedMS",
      "defaultHorizontalAccuracyM", "timeoutBasedOnAccuracy")

  /**
   * A delegate is shared by every property of its type, so longAdapter also serves
   * jitterThresholdMs, locationTimeoutMs and the other non-null Long properties. The trailing name
   * only identifies the requesting property for diagnostics.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "version")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "useCoroutines")

  /**
   * Set is requested as a parameterized type, so Moshi supplies a collection adapter that parses
   * each element with the adapter for LocationInputs.Input.
   */
  private val setOfInputAdapter: JsonAdapter<Set<LocationInputs.Input>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, LocationInputs.Input::class.java),
      emptySet(), "primaryGroup")

  /**
   * Nested parameterized type, used for both alternativeGroups and referenceGroups: a JSON array
   * of arrays, each inner array becoming a Set of inputs.
   */
  private val listOfSetOfInputAdapter: JsonAdapter<List<Set<LocationInputs.Input>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Set::class.java, LocationInputs.Input::class.java)), emptySet(),
      "alternativeGroups")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "maxSpeedMS")

  /**
   * Uses the boxed Long type so the delegate can yield null. It serves the optional timeouts and
   * alternativeCooldownMs, where a JSON null is kept rather than rejected.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "alternativeLocationTimeoutMs")

  /**
   * Delegate for the four optional reachability parameter objects. Its parsing rules live in the
   * adapter Moshi supplies for ReachabilityParams.
   */
  private val nullableReachabilityParamsAdapter:
      JsonAdapter<Strategy.OnJumpOrDivergence.ReachabilityParams?> =
      moshi.adapter(Strategy.OnJumpOrDivergence.ReachabilityParams::class.java, emptySet(),
      "primaryInputJumpParams")

  /**
   * Boxed Boolean for the three optional flags, where null, true and false are all distinct
   * outcomes.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "checkDivergenceWhenReferenceAppears")

  private val nullableExperimentalParamsAdapter:
      JsonAdapter<Strategy.OnJumpOrDivergence.ExperimentalParams?> =
      moshi.adapter(Strategy.OnJumpOrDivergence.ExperimentalParams::class.java, emptySet(),
      "experimentalParams")

  /**
   * Cached defaults constructor, looked up on the first fromJson call where some defaulted
   * property is absent. Volatile so that a constructor stored by one thread is visible to others;
   * concurrent first calls may each do the lookup, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Strategy.OnJumpOrDivergence.SelectByAccuracy>? = null

  /**
   * Names the adapter when it is printed; 66 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("Strategy.OnJumpOrDivergence.SelectByAccuracy").append(')')
  }

  /**
   * Reads one JSON object in a single pass. Unknown keys are skipped, a JSON null for a non-null
   * property is rejected immediately, and an absent required key is reported only after the
   * closing brace. Absent keys that have constructor defaults route construction through the
   * reflective defaults constructor.
   */
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): Strategy.OnJumpOrDivergence.SelectByAccuracy {
    // Starts with every bit set. The branch for each property with a constructor default clears
    // that property's bit, and required properties never touch the mask. Bits that stay set tell
    // the defaults constructor which arguments to replace with their declared defaults.
    var mask0 = -1
    // Required values start as null so that absence can be told apart from a real value. They are
    // checked only once the whole object has been read.
    var version: Long? = null
    // Defaulted non-null properties start with an ordinary value of their type. If the key never
    // appears, its bit stays set and the defaults constructor uses the declared default instead of
    // this value.
    var useCoroutines: Boolean = false
    var primaryGroup: Set<LocationInputs.Input>? = null
    var alternativeGroups: List<Set<LocationInputs.Input>>? = null
    var referenceGroups: List<Set<LocationInputs.Input>>? = null
    var maxSpeedMS: Float? = null
    var jitterThresholdMs: Long? = null
    var locationTimeoutMs: Long? = null
    var alternativeLocationTimeoutMs: Long? = null
    var referenceTimeoutMs: Long? = null
    var jumpDiscardTimeoutMs: Long? = null
    var alternativeJumpDiscardTimeoutMs: Long? = null
    var checkInitialDivergenceOnly: Boolean = false
    var checkDivergenceWithAccuracy: Boolean = false
    var requireMatchWithAllRefs: Boolean = false
    var referenceLocationTimeoutMs: Long = 0L
    var primaryInputJumpParams: Strategy.OnJumpOrDivergence.ReachabilityParams? = null
    var alternativeInputJumpParams: Strategy.OnJumpOrDivergence.ReachabilityParams? = null
    var primaryMatchRefParams: Strategy.OnJumpOrDivergence.ReachabilityParams? = null
    var alternativeMatchRefParams: Strategy.OnJumpOrDivergence.ReachabilityParams? = null
    var checkDivergenceWhenReferenceAppears: Boolean? = null
    var requireCheckBeforeReferencesTimedOut: Boolean? = null
    var allowJumpedLocationAfterTimeout: Boolean? = null
    var alternativeCooldownMs: Long? = null
    var experimentalParams: Strategy.OnJumpOrDivergence.ExperimentalParams? = null
    var averageSpeedMS: Float? = null
    var defaultHorizontalAccuracyM: Float? = null
    var timeoutBasedOnAccuracy: Boolean = false
    // The reader must be positioned at an object; any other token makes beginObject throw.
    reader.beginObject()
    while (reader.hasNext()) {
      // Names that are not in options return -1. A key repeated in the JSON is read again, and the
      // later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // The delegate returns null for a JSON null. For a non-null property this is rejected at
        // once, naming both the Kotlin property and the JSON key.
        0 -> version = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        // Has a default yet is non-null: omitting the key falls back to the default, but an
        // explicit JSON null throws.
        1 -> {
          useCoroutines = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("useCoroutines", "useCoroutines", reader)
          // 0xfffffffd has only bit 1 clear, so this marks useCoroutines (index 1) as present.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> primaryGroup = setOfInputAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("primaryGroup", "primaryGroup", reader)
        3 -> alternativeGroups = listOfSetOfInputAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("alternativeGroups", "alternativeGroups", reader)
        4 -> referenceGroups = listOfSetOfInputAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("referenceGroups", "referenceGroups", reader)
        5 -> maxSpeedMS = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxSpeedMS",
            "maxSpeedMS", reader)
        6 -> jitterThresholdMs = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("jitterThresholdMs", "jitterThresholdMs", reader)
        7 -> locationTimeoutMs = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("locationTimeoutMs", "locationTimeoutMs", reader)
        8 -> {
          // No null check here. An explicit JSON null is accepted and still clears bit 8, so the
          // result holds null instead of the constructor default.
          alternativeLocationTimeoutMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> referenceTimeoutMs = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("referenceTimeoutMs", "referenceTimeoutMs", reader)
        10 -> jumpDiscardTimeoutMs = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("jumpDiscardTimeoutMs", "jumpDiscardTimeoutMs", reader)
        11 -> {
          alternativeJumpDiscardTimeoutMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          checkInitialDivergenceOnly = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("checkInitialDivergenceOnly", "checkInitialDivergenceOnly",
              reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          checkDivergenceWithAccuracy = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("checkDivergenceWithAccuracy", "checkDivergenceWithAccuracy",
              reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          requireMatchWithAllRefs = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("requireMatchWithAllRefs", "requireMatchWithAllRefs", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          // As with useCoroutines, a JSON null throws even though leaving the key out would use
          // the default.
          referenceLocationTimeoutMs = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("referenceLocationTimeoutMs", "referenceLocationTimeoutMs",
              reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // A JSON null is stored as is and clears bit 16. The same pattern holds for indexes 17
          // to 24, which clear bits 17 to 24.
          primaryInputJumpParams = nullableReachabilityParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          alternativeInputJumpParams = nullableReachabilityParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          primaryMatchRefParams = nullableReachabilityParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          alternativeMatchRefParams = nullableReachabilityParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          checkDivergenceWhenReferenceAppears = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          requireCheckBeforeReferencesTimedOut = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          allowJumpedLocationAfterTimeout = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          alternativeCooldownMs = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          experimentalParams = nullableExperimentalParamsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        // Required, so no mask bit is touched. Bits 25 and 26 therefore stay set in every outcome.
        25 -> averageSpeedMS = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("averageSpeedMS", "averageSpeedMS", reader)
        26 -> defaultHorizontalAccuracyM = floatAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("defaultHorizontalAccuracyM", "defaultHorizontalAccuracyM",
            reader)
        27 -> {
          timeoutBasedOnAccuracy = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timeoutBasedOnAccuracy", "timeoutBasedOnAccuracy", reader)
          // Clears bit 27, the last defaulted property.
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unknown key, and skipValue discards its
          // value however deeply nested. This leaves the reader on the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is positioned after this object before any
    // missing-property error is raised.
    reader.endObject()
    // 0xf60006fd is the all-ones mask with exactly the defaulted bits (1, 8, 11 to 24 and 27)
    // cleared. Equality means every defaulted key appeared, so the plain constructor can be called
    // without reflection. Example: omitting only useCoroutines leaves mask0 at 0xf60006ff, which
    // takes the else branch.
    if (mask0 == 0xf60006fd.toInt()) {
      // All parameters are present
      return Strategy.OnJumpOrDivergence.SelectByAccuracy(
          version = version ?: throw Util.missingProperty("version", "version", reader),
          useCoroutines = useCoroutines,
          primaryGroup = primaryGroup ?: throw Util.missingProperty("primaryGroup", "primaryGroup",
              reader),
          alternativeGroups = alternativeGroups ?: throw
              Util.missingProperty("alternativeGroups", "alternativeGroups", reader),
          referenceGroups = referenceGroups ?: throw
              Util.missingProperty("referenceGroups", "referenceGroups", reader),
          maxSpeedMS = maxSpeedMS ?: throw Util.missingProperty("maxSpeedMS", "maxSpeedMS", reader),
          jitterThresholdMs = jitterThresholdMs ?: throw Util.missingProperty("jitterThresholdMs",
              "jitterThresholdMs", reader),
          locationTimeoutMs = locationTimeoutMs ?: throw
              Util.missingProperty("locationTimeoutMs", "locationTimeoutMs", reader),
          alternativeLocationTimeoutMs = alternativeLocationTimeoutMs,
          referenceTimeoutMs = referenceTimeoutMs ?: throw
              Util.missingProperty("referenceTimeoutMs", "referenceTimeoutMs", reader),
          jumpDiscardTimeoutMs = jumpDiscardTimeoutMs ?: throw
              Util.missingProperty("jumpDiscardTimeoutMs", "jumpDiscardTimeoutMs", reader),
          alternativeJumpDiscardTimeoutMs = alternativeJumpDiscardTimeoutMs,
          checkInitialDivergenceOnly = checkInitialDivergenceOnly,
          checkDivergenceWithAccuracy = checkDivergenceWithAccuracy,
          requireMatchWithAllRefs = requireMatchWithAllRefs,
          referenceLocationTimeoutMs = referenceLocationTimeoutMs,
          primaryInputJumpParams = primaryInputJumpParams,
          alternativeInputJumpParams = alternativeInputJumpParams,
          primaryMatchRefParams = primaryMatchRefParams,
          alternativeMatchRefParams = alternativeMatchRefParams,
          checkDivergenceWhenReferenceAppears = checkDivergenceWhenReferenceAppears,
          requireCheckBeforeReferencesTimedOut = requireCheckBeforeReferencesTimedOut,
          allowJumpedLocationAfterTimeout = allowJumpedLocationAfterTimeout,
          alternativeCooldownMs = alternativeCooldownMs,
          experimentalParams = experimentalParams,
          averageSpeedMS = averageSpeedMS ?: throw Util.missingProperty("averageSpeedMS",
              "averageSpeedMS", reader),
          defaultHorizontalAccuracyM = defaultHorizontalAccuracyM ?: throw
              Util.missingProperty("defaultHorizontalAccuracyM", "defaultHorizontalAccuracyM",
              reader),
          timeoutBasedOnAccuracy = timeoutBasedOnAccuracy
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION", "UNCHECKED_CAST")
      val localConstructorRef = this.constructorRef
          ?: Strategy.OnJumpOrDivergence.SelectByAccuracy::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Set::class.java, List::class.java, List::class.java, Float::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Long::class.javaObjectType, Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, Long::class.javaObjectType,
              Boolean::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Long::class.javaPrimitiveType,
              Strategy.OnJumpOrDivergence.ReachabilityParams::class.java,
              Strategy.OnJumpOrDivergence.ReachabilityParams::class.java,
              Strategy.OnJumpOrDivergence.ReachabilityParams::class.java,
              Strategy.OnJumpOrDivergence.ReachabilityParams::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType,
              Long::class.javaObjectType,
              Strategy.OnJumpOrDivergence.ExperimentalParams::class.java,
              Float::class.javaPrimitiveType,
              Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments must follow the parameter types looked up above, with primitive types for
      // non-null properties and boxed types for nullable ones. Required properties are still
      // checked here, so a missing required key fails on this path too. mask0 goes in as the
      // default bitmask and null fills the marker slot. newInstance wraps any exception thrown by
      // the constructor in InvocationTargetException.
      return localConstructorRef.newInstance(
          version ?: throw Util.missingProperty("version", "version", reader),
          useCoroutines,
          primaryGroup ?: throw Util.missingProperty("primaryGroup", "primaryGroup", reader),
          alternativeGroups ?: throw
              Util.missingProperty("alternativeGroups", "alternativeGroups", reader),
          referenceGroups ?: throw
              Util.missingProperty("referenceGroups", "referenceGroups", reader),
          maxSpeedMS ?: throw Util.missingProperty("maxSpeedMS", "maxSpeedMS", reader),
          jitterThresholdMs ?: throw Util.missingProperty("jitterThresholdMs", "jitterThresholdMs",
              reader),
          locationTimeoutMs ?: throw Util.missingProperty("locationTimeoutMs", "locationTimeoutMs",
              reader),
          alternativeLocationTimeoutMs,
          referenceTimeoutMs ?: throw Util.missingProperty("referenceTimeoutMs",
              "referenceTimeoutMs", reader),
          jumpDiscardTimeoutMs ?: throw Util.missingProperty("jumpDiscardTimeoutMs",
              "jumpDiscardTimeoutMs", reader),
          alternativeJumpDiscardTimeoutMs,
          checkInitialDivergenceOnly,
          checkDivergenceWithAccuracy,
          requireMatchWithAllRefs,
          referenceLocationTimeoutMs,
          primaryInputJumpParams,
          alternativeInputJumpParams,
          primaryMatchRefParams,
          alternativeMatchRefParams,
          checkDivergenceWhenReferenceAppears,
          requireCheckBeforeReferencesTimedOut,
          allowJumpedLocationAfterTimeout,
          alternativeCooldownMs,
          experimentalParams,
          averageSpeedMS ?: throw Util.missingProperty("averageSpeedMS", "averageSpeedMS", reader),
          defaultHorizontalAccuracyM ?: throw
              Util.missingProperty("defaultHorizontalAccuracyM", "defaultHorizontalAccuracyM",
              reader),
          timeoutBasedOnAccuracy,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 28 properties in the same order as options, using the delegates that fromJson uses,
   * so output read back by fromJson takes the plain-constructor path. A null value_ is refused,
   * and callers that need null output must use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Strategy.OnJumpOrDivergence.SelectByAccuracy?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    longAdapter.toJson(writer, value_.version)
    writer.name("useCoroutines")
    booleanAdapter.toJson(writer, value_.useCoroutines)
    writer.name("primaryGroup")
    setOfInputAdapter.toJson(writer, value_.primaryGroup)
    writer.name("alternativeGroups")
    listOfSetOfInputAdapter.toJson(writer, value_.alternativeGroups)
    writer.name("referenceGroups")
    listOfSetOfInputAdapter.toJson(writer, value_.referenceGroups)
    writer.name("maxSpeedMS")
    floatAdapter.toJson(writer, value_.maxSpeedMS)
    writer.name("jitterThresholdMs")
    longAdapter.toJson(writer, value_.jitterThresholdMs)
    writer.name("locationTimeoutMs")
    longAdapter.toJson(writer, value_.locationTimeoutMs)
    writer.name("alternativeLocationTimeoutMs")
    // Nullable properties go straight to their delegates. Whether a null pair appears in the
    // output depends on the writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value_.alternativeLocationTimeoutMs)
    writer.name("referenceTimeoutMs")
    longAdapter.toJson(writer, value_.referenceTimeoutMs)
    writer.name("jumpDiscardTimeoutMs")
    longAdapter.toJson(writer, value_.jumpDiscardTimeoutMs)
    writer.name("alternativeJumpDiscardTimeoutMs")
    nullableLongAdapter.toJson(writer, value_.alternativeJumpDiscardTimeoutMs)
    writer.name("checkInitialDivergenceOnly")
    booleanAdapter.toJson(writer, value_.checkInitialDivergenceOnly)
    writer.name("checkDivergenceWithAccuracy")
    booleanAdapter.toJson(writer, value_.checkDivergenceWithAccuracy)
    writer.name("requireMatchWithAllRefs")
    booleanAdapter.toJson(writer, value_.requireMatchWithAllRefs)
    writer.name("referenceLocationTimeoutMs")
    longAdapter.toJson(writer, value_.referenceLocationTimeoutMs)
    writer.name("primaryInputJumpParams")
    nullableReachabilityParamsAdapter.toJson(writer, value_.primaryInputJumpParams)
    writer.name("alternativeInputJumpParams")
    nullableReachabilityParamsAdapter.toJson(writer, value_.alternativeInputJumpParams)
    writer.name("primaryMatchRefParams")
    nullableReachabilityParamsAdapter.toJson(writer, value_.primaryMatchRefParams)
    writer.name("alternativeMatchRefParams")
    nullableReachabilityParamsAdapter.toJson(writer, value_.alternativeMatchRefParams)
    writer.name("checkDivergenceWhenReferenceAppears")
    nullableBooleanAdapter.toJson(writer, value_.checkDivergenceWhenReferenceAppears)
    writer.name("requireCheckBeforeReferencesTimedOut")
    nullableBooleanAdapter.toJson(writer, value_.requireCheckBeforeReferencesTimedOut)
    writer.name("allowJumpedLocationAfterTimeout")
    nullableBooleanAdapter.toJson(writer, value_.allowJumpedLocationAfterTimeout)
    writer.name("alternativeCooldownMs")
    nullableLongAdapter.toJson(writer, value_.alternativeCooldownMs)
    writer.name("experimentalParams")
    nullableExperimentalParamsAdapter.toJson(writer, value_.experimentalParams)
    writer.name("averageSpeedMS")
    floatAdapter.toJson(writer, value_.averageSpeedMS)
    writer.name("defaultHorizontalAccuracyM")
    floatAdapter.toJson(writer, value_.defaultHorizontalAccuracyM)
    writer.name("timeoutBasedOnAccuracy")
    booleanAdapter.toJson(writer, value_.timeoutBasedOnAccuracy)
    // Must pair with the beginObject above, or the writer is left inside an unfinished object.
    writer.endObject()
  }
}
