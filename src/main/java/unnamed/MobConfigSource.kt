/*
 * Suspending read-only accessors for one configuration: status, interval and timeout in seconds,
 * retry and attempt limits, batch size, endpoints, supported names, host, port, availability-check
 * strategy and version. Every call may suspend, so callers must run inside a coroutine.
 */
package unnamed

import com.yandex.mob.api.model.MobAvailabilityCheckStrategyName
import com.yandex.mob.api.model.MobStatus
import com.yandex.mob.api.model.ProxyInfo

interface MobConfigSource {

    suspend fun getStatus(): MobStatus

    suspend fun getIntervalSeconds(): Int

    suspend fun getRetryCount(): Int

    suspend fun getTimeoutSeconds(): Int

    suspend fun getEndpoints(): List<ProxyInfo>

    suspend fun getBatchSize(): Int

    suspend fun getSupportedNames(): List<String>

    suspend fun getMaxAttempts(): Int

    suspend fun getHost(): String

    suspend fun getPort(): Int?

    suspend fun getAvailabilityCheckStrategy(): MobAvailabilityCheckStrategyName

    suspend fun getVersion(): Int
}
