// Stand-in for the chat SDK's ProfileCreatorFactory (the rest of the maker's library): a provider that makes ProfileCreator from what the providers give.
package com.yandex.messaging.profile

import dagger.internal.Provider
import unnamed.CoroutineDispatchers
import unnamed.CoroutineScopes
import unnamed.DeviceInfo
import unnamed.MessengerHosts
import unnamed.ProfileFiles
import unnamed.ProfilePreferences

class ProfileCreatorFactory private constructor(
    private val a0: Provider<ProfileCreator.Dependencies>,
    private val a1: Provider<ProfileComponent.Builder>,
    private val a2: Provider<CoroutineDispatchers>,
    private val a3: Provider<CoroutineScopes>,
    private val a4: Provider<ProfilePreferences>,
    private val a5: Provider<DeviceInfo>,
    private val a6: Provider<ProfileFiles>,
    private val a7: Provider<MessengerHosts>,
) : Provider<ProfileCreator> {
    override fun get(): ProfileCreator = ProfileCreator(a0.get(), a1, a2.get(), a3.get(), a4.get(), a5.get(), a6.get(), a7.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ProfileCreator.Dependencies>, a1: Provider<ProfileComponent.Builder>, a2: Provider<CoroutineDispatchers>, a3: Provider<CoroutineScopes>, a4: Provider<ProfilePreferences>, a5: Provider<DeviceInfo>, a6: Provider<ProfileFiles>, a7: Provider<MessengerHosts>) = ProfileCreatorFactory(a0, a1, a2, a3, a4, a5, a6, a7)
    }
}
