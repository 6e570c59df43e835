/*
 * Holds the profile that ProfileManager last asked for, possibly still loading; profiles gives
 * each one that is still the held one once it has loaded (the latest to a new collector);
 * withProfile runs a block with the current profile once it has loaded.
 */
package com.yandex.messaging.profile

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.CoroutineScopes
import unnamed.ProxyCheckDeferred

class ProfileHolder(private val coroutineScopes: CoroutineScopes) {
    private val loaded = MutableSharedFlow<ProfileComponent>(replay = 1)
    val profiles: SharedFlow<ProfileComponent> = loaded

    var profile: ProxyCheckDeferred<ProfileComponent>? = null
        private set

    fun setProfile(profile: ProxyCheckDeferred<ProfileComponent>) {
        this.profile = profile
        coroutineScopes.scope.launch {
            val component = profile.await()
            if (this@ProfileHolder.profile === profile) loaded.emit(component)
        }
    }

    fun withProfile(block: (ProfileComponent) -> Unit) {
        val profile = profile ?: return
        coroutineScopes.scope.launch { block(profile.await()) }
    }
}
