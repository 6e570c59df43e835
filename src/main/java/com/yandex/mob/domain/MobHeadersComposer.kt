/*
 * Headers of the mob module's requests: MobHeadersComposer adds the mob id, the device's time and
 * the app's own headers to what a request already carries; MobOtherRequestsHeadersComposer gives
 * the mob id that Dart's requests carry.
 */
package com.yandex.mob.domain

import unnamed.ComposedHeaders
import unnamed.CronJobStore
import unnamed.MobExternalHeadersProvider
import unnamed.TimestampProvider

class MobHeadersComposer(
    private val timeInfoProvider: TimestampProvider,
    private val mobIdProvider: MobIdProvider,
    private val mobExternalHeadersProvider: MobExternalHeadersProvider,
    private val localStorage: CronJobStore,
) {
    suspend fun compose(headers: ComposedHeaders = ComposedHeaders(emptyMap())): ComposedHeaders =
        headers + mobExternalHeadersProvider.headers() + mapOf(
            "X-Mob-Id" to mobIdProvider.getMobId(),
            "X-Mob-Time" to timeInfoProvider.currentTimeMillis().toString(),
        )

    /** A config request also says which country the device is in, when it is known. */
    suspend fun composeForConfig(headers: ComposedHeaders): ComposedHeaders =
        compose(headers) + (localStorage.getDeviceId()?.let { mapOf("X-Mob-Country" to it) } ?: emptyMap())
}

class MobOtherRequestsHeadersComposer(private val mobIdProvider: MobIdProvider) {
    suspend fun compose(): ComposedHeaders = ComposedHeaders(mapOf("X-Mob-Id" to mobIdProvider.getMobId()))
}
