/*
 * Records, for each master token, the set of application package names that found the token
 * invalid. The set lives in DataStore under a string-set key named by the token itself.
 * addHostWithInvalidMasterToken adds the current package to that set. isMasterTokenValid reports
 * false once the current package is in it. clearInvalidMasterToken drops the whole entry, so every
 * package treats the token as valid again.
 */
package com.yandex.passport.internal.network

import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager
import com.yandex.passport.internal.storage.datastore.DataStoreKey
import com.yandex.passport.internal.storage.datastore.DataStoreManager

class MasterTokenTombstoneManagerImpl(
    private val dataStoreManager: DataStoreManager,
    private val applicationDetailsProvider: ApplicationDetailsProvider
) : MasterTokenTombstoneManager {

    /**
     * Ключ в DataStore — сам master token,
     * значение по умолчанию — пустое множество.
     */
    private fun createTokenKey(masterToken: String) =
        DataStoreKey(
            key = stringSetPreferencesKey(masterToken),
            defaultValue = emptySet<String>()
        )

    /**
     * A null token always counts as invalid. A token with no stored entry reads as the empty
     * default set and is valid.
     */
    override suspend fun isMasterTokenValid(masterToken: String?): Boolean {
        if (masterToken == null) {
            return false
        }
        val tokenKey = createTokenKey(masterToken)
        val ignoredPackageNames = dataStoreManager.get(tokenKey)
        return !ignoredPackageNames.contains(applicationDetailsProvider.getPackageName())
    }

    override suspend fun clearInvalidMasterToken(masterToken: String?) {
        if (masterToken == null) {
            return
        }
        // Removal needs only the bare preference key, not the default value that createTokenKey
        // adds.
        val tokenPreferenceKey = stringSetPreferencesKey(masterToken)
        dataStoreManager.remove(tokenPreferenceKey)
    }

    override suspend fun addHostWithInvalidMasterToken(masterToken: String?) {
        if (masterToken == null) {
            return
        }
        val tokenKey = createTokenKey(masterToken)
        // Copies the stored set so it can be changed and written back whole. Adding a package that
        // is already present leaves the set unchanged.
        val packageNames = dataStoreManager.get(tokenKey).toMutableSet()
        packageNames.add(applicationDetailsProvider.getPackageName())
        dataStoreManager.put(tokenKey.key, packageNames)
    }
}
