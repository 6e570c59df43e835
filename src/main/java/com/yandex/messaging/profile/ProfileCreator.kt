/*
 * Builds a profile's graph in the background: the id is kept in the profile preferences (a new one
 * when asked to regenerate, else the stored or the initial one) and the profile lives in its own
 * folder under the SDK's profile files. Once built, the other profiles' folders and preferences
 * are flushed.
 */
package com.yandex.messaging.profile

import dagger.internal.Provider
import java.util.UUID
import kotlinx.coroutines.async
import unnamed.CoroutineDispatchers
import unnamed.CoroutineScopes
import unnamed.DeviceInfo
import unnamed.MessengerHosts
import unnamed.ProfileFiles
import unnamed.ProfilePreferences
import unnamed.ProxyCheckDeferred

class ProfileCreator(
    @Suppress("unused") private val dependencies: Dependencies,
    private val builderProvider: Provider<ProfileComponent.Builder>,
    private val dispatchers: CoroutineDispatchers,
    private val scopes: CoroutineScopes,
    private val preferences: ProfilePreferences,
    @Suppress("unused") private val deviceInfo: DeviceInfo,
    private val profileFiles: ProfileFiles,
    @Suppress("unused") private val messengerHosts: MessengerHosts,
) {
    enum class IdCreationType { REGENERATE, USE_DEFAULT_OR_INITIAL }

    class Dependencies

    fun create(type: IdCreationType): ProxyCheckDeferred<ProfileComponent> {
        val id = preferences.profileId.takeUnless { type == IdCreationType.REGENERATE }
            ?: UUID.randomUUID().toString().also { preferences.profileId = it }
        return ProxyCheckDeferred(scopes.createScope().async(dispatchers.logic) {
            builderProvider.get().withId(id).withPath(profileFiles.profileDir(id)).build()
                .also { it.storageCleaner.flushOutdatedProfiles() }
        })
    }
}
