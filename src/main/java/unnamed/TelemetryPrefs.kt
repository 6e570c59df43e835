/*
 * Reports whether telemetry is enabled in the given preferences, treating a missing flag as false.
 */
package unnamed

import android.content.SharedPreferences

import com.yandex.payment.sdk.xflags.FeatureFlag

fun isTelemetryEnabled(preferences: SharedPreferences) = preferences.readTelemetryFlag()

private fun SharedPreferences.readTelemetryFlag(): Boolean =
    getBoolean(FeatureFlag.TELEMETRY_FLAG.j(), false)
