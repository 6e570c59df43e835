/*
 * Routes incoming method calls by name to histogram operations and keeps a registry of histograms
 * keyed by name. Pulse-data start and stop calls, and event-stream listen and cancel, go straight
 * to the PulseMeasurementHandler it was built with. For each name, the caller must send
 * createHistogram before any add call, or the add call throws IllegalStateException. Each add
 * handler reads its named arguments, throws IllegalArgumentException when one is null, records the
 * value and replies success with null. Nothing here removes registry entries, so a histogram stays
 * for the lifetime of the handler.
 */
package ru.yandex.yx_appmetrica

import java.util.concurrent.TimeUnit

import io.flutter.plugin.common.EventChannel
import unnamed.Histogram
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.booleanHistogram
import unnamed.count1000Histogram
import unnamed.count100Histogram
import unnamed.countHistogram
import unnamed.customHistogram
import unnamed.enumeratedHistogram
import unnamed.linearCountHistogram
import unnamed.longTimes100Histogram
import unnamed.longTimesHistogram
import unnamed.mediumTimesHistogram
import unnamed.memoryKBHistogram
import unnamed.percentageHistogram
import unnamed.sparseSlowlyHistogram
import unnamed.timesHistogram

class PulseHistogramMethodHandler(
  private val pulseDataRecorder: PulseMeasurementHandler,
) : EventChannel.StreamHandler {
  /**
   * Registry filled only by createHistogram and read by every add handler; the name given at
   * creation is the lookup key for all later calls.
   */
  private val histograms = mutableMapOf<String, Histogram>()

  enum class HistogramMethods(val method: String) {
    CreateHistogram("createHistogram"),
    RunPulseDataHistogram("runPulseDataHistogram"),
    StopPulseDataHistogram("stopPulseDataHistogram"),
    AddCount("addCount"),
    AddTime("addTime"),
    AddSampleValue("addSampleValue"),
    AddBoolean("addBoolean");

    companion object {
      /**
       * Matches the exact method string; an unknown method makes first throw
       * NoSuchElementException, so onMethodCall never reaches its when.
       */
      fun fromMethod(method: String) = values().first { it.method == method }
    }
  }

  /**
   * The existence check runs before the value is read, so a call naming an unknown histogram fails
   * with IllegalStateException even when the value is also missing.
   */
  private fun addBoolean(call: MethodCall, result: MethodChannel.Result) {
    val name = call.argument<String>("name")
      ?: throw IllegalArgumentException("you must provide name string to put value into histogram")
    if (!histograms.containsKey(name)) {
      throw IllegalStateException("First create histogram with name=$name, then put values into it.")
    }

    val value =
      call.argument<Boolean>("value") ?: throw IllegalArgumentException("you must provide boolean value")
    histograms.getValue(name).recordBoolean(value)

    result.success(null)
  }

  private fun addCount(call: MethodCall, result: MethodChannel.Result) {
    val name = call.argument<String>("name")
      ?: throw IllegalArgumentException("you must provide name string to put value into histogram")
    if (!histograms.containsKey(name)) {
      throw IllegalStateException("First create histogram with name=$name, then put values into it.")
    }

    // Both value and count are required: the value is recorded count times in one call, for
    // example value 3 with count 5.
    val value =
      call.argument<Int>("value") ?: throw IllegalArgumentException("you must provide int value")
    val count =
      call.argument<Int>("count") ?: throw IllegalArgumentException("you must provide count of values")
    histograms.getValue(name).recordCount(value, count)

    result.success(null)
  }

  private fun addSampleValue(call: MethodCall, result: MethodChannel.Result) {
    val name = call.argument<String>("name")
      ?: throw IllegalArgumentException("you must provide name string to put value into histogram")
    if (!histograms.containsKey(name)) {
      throw IllegalStateException("First create histogram with name=$name, then put values into it.")
    }

    val value =
      call.argument<Int>("value") ?: throw IllegalArgumentException("you must provide int value")

    histograms.getValue(name).recordValue(value)
    result.success(null)
  }

  private fun addTime(call: MethodCall, result: MethodChannel.Result) {
    val name = call.argument<String>("name")
      ?: throw IllegalArgumentException("you must provide name string to put value into histogram")
    if (!histograms.containsKey(name)) {
      throw IllegalStateException("First create histogram with name=$name, then put values into it.")
    }

    // Accepted as any Number and widened to Long, so both Int and Long arguments work.
    val duration = call.argument<Number>("duration")?.toLong()
      ?: throw IllegalArgumentException("you must provide int value")
    val timeUnit = call.argument<String>("timeUnit")
      ?: throw IllegalArgumentException("you must provide timeUnit")

    // TimeUnit.valueOf needs the exact constant name, such as "MILLISECONDS"; any other string,
    // including "milliseconds", throws IllegalArgumentException.
    histograms.getValue(name).recordTime(duration, TimeUnit.valueOf(timeUnit))
    result.success(null)
  }

  private fun createHistogram(call: MethodCall, result: MethodChannel.Result) {
    val name = call.argument<String>("name")
      ?: throw IllegalArgumentException("you must provide name string to create histogram")
    // A null type throws from the else branch below; an unknown type string makes fromType throw
    // NoSuchElementException.
    val typeStr = call.argument<String>("type")
    if (typeStr != null) {
      // The type is parsed before the duplicate check, so an unknown type fails even when a
      // histogram with this name already exists.
      val type = HistogramType.fromType(typeStr)
      // A repeated name keeps the first histogram, even if the requested type or bounds differ,
      // and still replies success. Type-specific arguments such as boundary are read only for new
      // names.
      if (!histograms.containsKey(name)) {
        val histogram: Histogram = when (type) {
          HistogramType.Boolean -> booleanHistogram(name)

          HistogramType.Enumerated -> {
            val boundary = call.argument<Int>("boundary")
              ?: throw IllegalArgumentException("for type ${type.type} you must provide boundary int")

            enumeratedHistogram(name, boundary)
          }

          HistogramType.Count -> countHistogram(name)

          HistogramType.Count100 -> count100Histogram(name)

          HistogramType.Count1000 -> count1000Histogram(name)

          HistogramType.Custom -> {
            // Custom and linear-count histograms need min, max and numBuckets, and fail on the
            // first one that is absent.
            val (min, max, numBuckets) = readBucketArgs(call, type)

            customHistogram(name, min, max, numBuckets)
          }

          HistogramType.LinearCount -> {
            val (min, max, numBuckets) = readBucketArgs(call, type)

            linearCountHistogram(name, min, max, numBuckets)
          }

          HistogramType.Percentage -> percentageHistogram(name)

          HistogramType.SparseSlowly -> sparseSlowlyHistogram(name)

          HistogramType.Times -> timesHistogram(name)

          HistogramType.MediumTimes -> mediumTimesHistogram(name)

          HistogramType.LongTimes -> longTimesHistogram(name)

          HistogramType.LongTimes100 -> longTimes100Histogram(name)

          HistogramType.MemoryKB -> memoryKBHistogram(name)
        }
        histograms[name] = histogram
      }
      result.success(null)
    } else {
      throw IllegalArgumentException("You must provide type string to create histogram. Available types ${HistogramType.values()
        .map { it.name }}")
    }
  }

  /**
   * The lowercase type strings, not the constant names, are what callers send, for example
   * "count100" selects Count100.
   */
  private enum class HistogramType(val type: String) {
    Boolean("boolean"),
    Enumerated("enumerated"),
    Count("count"),
    Count100("count100"),
    Count1000("count1000"),
    Custom("custom"),
    LinearCount("linearCount"),
    Percentage("percentage"),
    SparseSlowly("sparseSlowly"),
    Times("times"),
    MediumTimes("mediumTimes"),
    LongTimes("longTimes"),
    LongTimes100("longTimes100"),
    MemoryKB("memoryKB");

    companion object {
      fun fromType(type: String) = values().first { it.type == type }
    }
  }

  /**
   * Reads min, then max, then numBuckets; the error names the first missing one together with the
   * requested type.
   */
  private fun readBucketArgs(call: MethodCall, type: HistogramType): Triple<Int, Int, Int> {
    val min =
      call.argument<Int>("min") ?: throw IllegalArgumentException("for type ${type.type} you must provide min int")
    val max =
      call.argument<Int>("max") ?: throw IllegalArgumentException("for type ${type.type} you must provide max int")
    val numBuckets = call.argument<Int>("numBuckets")
      ?: throw java.lang.IllegalArgumentException("for type ${type.type} you must provide numBuckets int")
    return Triple(min, max, numBuckets)
  }

  /**
   * The entry point for every call. Histogram creation and sample recording stay in this class;
   * the two pulse-data calls are delegated with the same call and result objects.
   */
  fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    val method = HistogramMethods.fromMethod(call.method)
    when (method) {
      HistogramMethods.CreateHistogram -> createHistogram(call, result)
      HistogramMethods.RunPulseDataHistogram -> pulseDataRecorder.startHistogram(call, result)
      HistogramMethods.StopPulseDataHistogram -> pulseDataRecorder.stopHistogram(call, result)
      HistogramMethods.AddCount -> addCount(call, result)
      HistogramMethods.AddTime -> addTime(call, result)
      HistogramMethods.AddSampleValue -> addSampleValue(call, result)
      HistogramMethods.AddBoolean -> addBoolean(call, result)
    }
  }

  override fun onCancel(arguments: Any?) = pulseDataRecorder.onCancel(arguments)

  /**
   * A null event sink fails here with NullPointerException before the recorder is reached.
   */
  override fun onListen(arguments: Any?, events: EventChannel.EventSink?) =
    pulseDataRecorder.onListen(arguments, events!!)
}
