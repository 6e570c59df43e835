/*
 * Provides a stream of pinned chats that merges a one-time snapshot read from the local cache with
 * live updates observed through the current user's component. The cache read runs on the io
 * dispatcher and the server observation on the logic dispatcher, so either one may emit first.
 */
package com.yandex.messaging.internal.view.chat

import com.yandex.messaging.internal.authorized.UserScopeBridge
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.suspend.extensions.userComponentFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import unnamed.DispatcherProvider
import unnamed.FlowUseCase
import unnamed.PinnedChats

class GetPinnedChatsUseCase(
    private val coroutineDispatchers: DispatcherProvider,
    private val messengerCacheStorage: MessengerCacheStorage,
    private val userScopeBridge: UserScopeBridge
) : FlowUseCase<Unit, PinnedChats> {
    override fun execute(unused: Unit): Flow<PinnedChats> {
        val cacheFlow = flow {
            // The check keeps an empty cache from emitting, so collectors then see nothing until
            // the server side delivers.
            if (messengerCacheStorage.hasPinnedChats()) {
                emit(PinnedChats(messengerCacheStorage.readPinnedChats()))
            }
        }

        // flatMapLatest drops the observation of the previous user component whenever a new one is
        // emitted, so updates for an earlier user stop.
        val serverFlow = userScopeBridge.userComponentFlow()
            .flatMapLatest { dependencies ->
                dependencies.pinnedChatsProvider().observe()
            }

        return (
            (
                merge(
                    cacheFlow.flowOn(coroutineDispatchers.io()),
                    serverFlow.flowOn(coroutineDispatchers.logic())
                )
            ).distinctUntilChanged()
        ).cancellable()
    }
}
