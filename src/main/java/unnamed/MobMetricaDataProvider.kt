/*
 * Loads the analytics (AppMetrica) identifiers for the mob SDK. No analytics SDK is in the build
 * yet, so both are reported as unknown (null).
 */
package unnamed

import android.content.Context

class MobMetricaDataProvider(private val appContext: Context) : AsyncValueSource {
    override suspend fun load(): LoadedValue = LoadedValue(uuid = null, deviceId = null)
}
