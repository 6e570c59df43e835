/*
 * Switches the active messaging profile. Each request asks the creator for a deferred profile and
 * publishes it to the holder at once. A coroutine in the manager's scope then waits for it to
 * resolve, updates SDK components for its environment, attaches it to the logout controller and
 * releases the previously loaded profile. Public calls must run on the thread that ThreadChecks
 * asserts, because both profile fields are read and written without locks.
 */
package com.yandex.messaging.profile

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import unnamed.AuthUid
import unnamed.CoroutineScopes
import unnamed.MessengerEnvironmentHolder
import unnamed.ProxyCheckDeferred
import unnamed.ThreadChecks
import unnamed.WorkspaceInitializer

class ProfileManager(
    coroutineScopes: CoroutineScopes,
    private val profileHolder: ProfileHolder,
    private val profileCreator: ProfileCreator,
    private val logoutController: ProfileLogoutController,
    private val messengerEnvironmentHolder: MessengerEnvironmentHolder,
    private val workspaceInitializer: WorkspaceInitializer,
    private val sdkComponentManager: SdkComponentManager,
) {
    /**
     * Latest requested profile, possibly still loading; currentProfile is the last one that
     * finished loading and whose registration is still held.
     */
    private var asyncProfile: ProxyCheckDeferred<ProfileComponent>? = null
    private val scope = coroutineScopes.createScope()
    private var currentProfile: ProfileComponent? = null

    private fun clearCurrentProfile() {
        currentProfile?.also {
            it.registrationAdapter.release()
            currentProfile = null
        }
    }

    /**
     * The old deferred and the scope's children are cancelled before the new profile is set up, so
     * a slower earlier profile can never finish after a newer one and overwrite currentProfile.
     */
    private fun replaceAsyncProfile(newProfile: ProxyCheckDeferred<ProfileComponent>?) {
        val previousProfile = asyncProfile
        asyncProfile?.cancel()
        asyncProfile = newProfile
        // drop work still pending for the previous profile, the scope itself stays usable
        scope.coroutineContext.cancelChildren()
        // a previous profile that loaded but was never adopted still holds its registration
        previousProfile?.also { previous ->
            scope.launch(NonCancellable) {
                val loaded = runCatching { previous.await() }.getOrNull() ?: return@launch
                if (loaded !== currentProfile) loaded.registrationAdapter.release()
            }
        }
        newProfile?.also {
            profileHolder.setProfile(newProfile)
            scope.launch {
                val profile = newProfile.await()
                sdkComponentManager.updateComponents(profile.environment)
                logoutController.attachProfile(profile)
                clearCurrentProfile()
                currentProfile = profile
            }
        }
    }

    fun createNewProfile(authUid: AuthUid?) {
        ThreadChecks.assertThread()
        messengerEnvironmentHolder.setAuthUid(authUid)
        replaceAsyncProfile(profileCreator.create(ProfileCreator.IdCreationType.REGENERATE))
        // This job is launched after replaceAsyncProfile, so the cancelChildren inside that call
        // cannot cancel it; a later replacement will cancel it, and a null asyncProfile simply
        // ends it.
        scope.launch {
            val profile = asyncProfile?.await() ?: return@launch
            profile.onRequestCloudKitForProfileUseCase?.updateAuthUid(authUid)
        }
    }

    fun initializeProfile() {
        ThreadChecks.assertThread()
        replaceAsyncProfile(
            profileCreator.create(
                if (workspaceInitializer.shouldRegenerateId()) ProfileCreator.IdCreationType.REGENERATE
                else ProfileCreator.IdCreationType.USE_DEFAULT_OR_INITIAL
            )
        )
    }
}
