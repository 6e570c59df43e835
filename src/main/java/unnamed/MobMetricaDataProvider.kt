/*
 * Loads the analytics (AppMetrica) identifiers for the mob SDK; each is null until the analytics
 * SDK has been activated.
 */
package unnamed

import android.content.Context
import io.appmetrica.analytics.AppMetricaYandex

class MobMetricaDataProvider(private val appContext: Context) : AsyncValueSource {
    override suspend fun load(): LoadedValue =
        LoadedValue(uuid = AppMetricaYandex.getUuid(appContext), deviceId = AppMetricaYandex.getDeviceId(appContext))
}
