/*
 * Carries the last known speed and its timestamp along a flow of location samples, and may write
 * that speed back onto later samples while it is younger than a lifetime. stabilizeMissingSpeed is
 * the entry point, stabilizeSpeed pairs samples with the remembered speed, and stabilizeSpeedAt
 * decides per sample.
 */
package ru.yandex.taxi.locationsdk.processor_estimator.internal

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import ru.yandex.taxi.locationsdk.core.time.TimestampSelector
import unnamed.LocationSample
import unnamed.Speed
import unnamed.SuspendingFlow
import unnamed.TimeInterval
import unnamed.Timestamp
import unnamed.speedOrNull
import unnamed.withUpdatedSpeed

/**
 * Converts the remembered speed to the Double that withUpdatedSpeed takes.
 */
private fun Pair<Speed, Timestamp>.getSpeedValue(): Double = first.toDouble()

private fun Pair<LocationSample, Pair<Speed, Timestamp>?>.getSpeedPair(): Pair<Speed, Timestamp>? = second

private fun Pair<Speed, Timestamp>.getTimestampOfSpeed(): Timestamp = second

/** Хранит момент времени получения скорости, пока скоролсть на сэмплах отсутствует */
private fun SuspendingFlow<LocationSample>.stabilizeSpeed(
    speedLifetime: TimeInterval,
    timestampSelector: TimestampSelector,
): SuspendingFlow<LocationSample> {
    // scan first emits the null seed, which filterNotNull drops. A sample with its own speed
    // replaces the pair, and otherwise the previous pair carries over: A(speed 5, t=0) then B(no
    // speed) both yield (5, t=0).
    return scan(null as Pair<LocationSample, Pair<Speed, Timestamp>?>?) { timedSpeed, sample ->
        sample to (sample.speedOrNull()?.to(sample.timestamp) ?: timedSpeed?.getSpeedPair())
    }
        .filterNotNull()
        .map { (sample, timedSpeed) ->
            sample.stabilizeSpeedAt(timedSpeed, timestampSelector, speedLifetime)
        }
}

/**
 * A null lifetime turns this off and returns the same flow.
 */
internal fun SuspendingFlow<LocationSample>.stabilizeMissingSpeed(
    speedLifetime: TimeInterval?,
    timestampSelector: TimestampSelector,
): SuspendingFlow<LocationSample> {
    return if (speedLifetime != null) this.stabilizeSpeed(speedLifetime, timestampSelector) else this
}

/** Подставляет последнью полученную скорость на точку, пока она не устарела */
private fun LocationSample.stabilizeSpeedAt(
    timedSpeed: Pair<Speed, Timestamp>?,
    timestampSelector: TimestampSelector,
    speedLifetime: TimeInterval,
): LocationSample {
    // Writes the remembered speed only onto a sample without one, when a pair exists and the
    // absolute gap between the two timestamps is below speedLifetime. Otherwise the sample comes
    // back unchanged.
    return if (speedOrNull() == null
        && timedSpeed != null
        && (timestampSelector.durationBetween(timestamp, timedSpeed.getTimestampOfSpeed()).absoluteValue < speedLifetime)
    ) withUpdatedSpeed(timedSpeed.getSpeedValue())
    else this
}
