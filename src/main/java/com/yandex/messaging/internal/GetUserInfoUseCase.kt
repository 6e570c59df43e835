/*
 * Supplies a flow of user info for a guid by merging a quick local answer with live network
 * resolution. createFlow merges initialFlow, which answers from an in-memory bounded cache or else
 * the database, with networkFlow, which resolves through the current user component. Every network
 * result is written back into the same cache. Later requests for that guid can then skip the
 * database read. observeUserInfo and subscribe both wrap their arguments in Params and hand them
 * to the base class.
 */
package com.yandex.messaging.internal

import com.yandex.messaging.domain.SimpleFlowUseCase
import com.yandex.messaging.internal.authorized.UserScopeBridge
import com.yandex.messaging.internal.authorized.resolveUserInfo
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.internal.suspend.extensions.userComponentFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import unnamed.BoundedCache
import unnamed.DispatcherProvider
import unnamed.GuidValidator
import unnamed.UserInfo
import unnamed.ValueListener

internal class GetUserInfoUseCase(
    private val userScopeBridge: UserScopeBridge,
    private val appDatabase: StorageComponent,
    private val dispatchers: DispatcherProvider,
): SimpleFlowUseCase<GetUserInfoUseCase.Params, UserInfo?>(
    workerDispatcher = dispatchers.getWorker()
) {

    /**
     * Keyed by guid and capped at 1000 entries; filled both by database reads and by every network
     * result.
     */
    private val cache = BoundedCache<String, UserInfo>(1000)

    data class Params(val guid: String, val reducedInfo: Boolean)

    /**
     * merge collects both flows concurrently, so the local value and network values may arrive in
     * either order.
     */
    override fun run(
        params: Params
    ) = (merge(
        initialFlow(params.guid),
        networkFlow(params.guid, params.reducedInfo)
    )).distinctUntilChanged()

    fun observeUserInfo(guid: String, reducedInfo: Boolean): Flow<UserInfo?> =
        execute(Params(guid, reducedInfo))

    fun subscribe(guid: String, reducedInfo: Boolean, listener: ValueListener<UserInfo?>) =
        observe(Params(guid, reducedInfo), listener)

    // Emits the cached value, or else the stored one (possibly null).
    private fun initialFlow(guid: String) = (flow<UserInfo?> {
        if (cache.get(guid) != null) {
            emit(cache.get(guid))
            return@flow
        }
        // The database read runs on the worker dispatcher. A null result is still emitted but is
        // not cached, so the next call reads the database again.
        withContext(dispatchers.getWorker()) {
            appDatabase.runIfReadyToReadLocked { userInfoDao().getUserInfo(guid) }
        }.also {
            if (it != null) cache.put(guid, it)
        }.let { emit(it) }
    }).conflate()

    /**
     * An invalid guid gives an empty network flow, so only the initial value is ever emitted.
     */
    private fun networkFlow(guid: String, reducedInfo: Boolean) = if (GuidValidator.isValid(guid))
        /**
         * flatMapLatest cancels resolution through the previous user component whenever a new one
         * is emitted.
         */
        userScopeBridge.userComponentFlow().flatMapLatest {
            // Both resolver kinds write to the same cache key, so a reduced result can replace a
            // full one and the reverse.
            val resolver = if (reducedInfo) it.reducedUserInfoResolver() else it.userInfoResolver()
            resolveUserInfo(resolver, guid)
        }
            .flowOn(dispatchers.getNetwork())
            .onEach {
                cache.put(guid, it)
            }
    else emptyFlow()
}
