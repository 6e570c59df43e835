/*
 * Fetches suggested users on the logic dispatcher, saves the returned users to the cache in one
 * transaction, and returns their ids. The result is null when the response has no body.
 */
package com.yandex.messaging.internal.authorized

import com.yandex.messaging.core.net.entities.GetSuggestParam
import com.yandex.messaging.internal.net.AuthorizedApiCalls
import com.yandex.messaging.internal.net.getSuggest
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider

class SuggestController(
    private val apiCalls: AuthorizedApiCalls,
    private val cacheStorage: MessengerCacheStorage,
    private val dispatchers: DispatcherProvider,
    private val chatScopeHolder: ChatScopeHolder
) {

    suspend fun getSuggest(suggestQuery: GetSuggestParam?): List<String>? {
        return withContext(dispatchers.logic()) {
            apiCalls.getSuggest(coroutineContext, suggestQuery).bodyOrNull?.run {
                cacheStorage.beginTransaction().use {
                    // The users are saved before their ids are returned.
                    users?.forEach { user -> it.saveUser(user) }
                    it.flushChanges()
                }
                // If the body has no users list, the result is null rather than an empty list.
                users?.map { it.userId }
            }
        }
    }

}
