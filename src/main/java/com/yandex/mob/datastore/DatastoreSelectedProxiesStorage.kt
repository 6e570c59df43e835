/*
 * Persists selected proxy requests under one preferences key, converting between a string set and
 * a request list; reads, writes and observation share one data holder.
 */
package com.yandex.mob.datastore

import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.yandex.mob.api.model.ApiRequest
import unnamed.ApiRequestStringAdapter
import unnamed.DataHolderFactory
import unnamed.SelectedProxiesStorage
import unnamed.StringSetListAdapter
import unnamed.SuspendingFlow

internal class DatastoreSelectedProxiesStorage(
    dataHolderFactory: DataHolderFactory
) : SelectedProxiesStorage {
    /**
     * Renaming this key would leave previously saved selections unread.
     */
    private val selectedProxiesKey = stringSetPreferencesKey("mob_selected_proxies")

    // Stored as a set of strings, exposed as a list of requests
    private val dataHolder = dataHolderFactory.create(
        selectedProxiesKey,
        StringSetListAdapter(ApiRequestStringAdapter()),
    )
    override suspend fun selectedProxies(): List<ApiRequest> {
        // A missing entry reads as an empty list, so callers never get null.
        return dataHolder.read() ?: emptyList()
    }

    override suspend fun saveSelectedProxies(
        proxies: List<ApiRequest>
    ) {
        dataHolder.write(proxies)
    }

    override fun observeSelectedProxies(): SuspendingFlow<List<ApiRequest>> {
        return dataHolder.observe()
    }
}
