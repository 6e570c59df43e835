/*
 * Runs one push subscription action on the IO dispatcher, then saves a version string in
 * preference storage. Callers choose a PushAction subtype, and run gives it the manager from the
 * feature provider, so the version write happens only after execute returns without throwing.
 */
package com.yandex.passport.internal.push

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.storage.PreferenceStorage
import unnamed.FeatureProvider

class PassportPushRegistrationUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val preferenceStorage: PreferenceStorage,
    private val pushSubscriptionManager: FeatureProvider<GreatAgainPushSubscriptionManager>
) : UseCase<PassportPushRegistrationUseCase.PushAction, Unit>(coroutineDispatchers.io) {

    override suspend fun run(parameters: PushAction) {
        // The manager is fetched from the provider on every run. If the action throws, the version
        // update below is skipped.
        parameters.execute(pushSubscriptionManager.get())
        val version = "7.44.0"

        // Store the current version only when it differs from the saved one
        val previousVersion = preferenceStorage.lastPushRegistrationVersion
        if (version != previousVersion) {
            preferenceStorage.lastPushRegistrationVersion = version
        }
    }

    /**
     * Each subtype forwards its own arguments to exactly one manager call.
     */
    sealed class PushAction {
        abstract suspend fun execute(pushSubscriptionManager: PushSubscriptionManager)

        object Unsubscribe : PushAction() {
            override suspend fun execute(pushSubscriptionManager: PushSubscriptionManager) {
                pushSubscriptionManager.unsubscribe()
            }
        }
        class Subscribe(private val uid: Uid) : PushAction() {
            override suspend fun execute(pushSubscriptionManager: PushSubscriptionManager) {
                pushSubscriptionManager.subscribe(uid)
            }
        }
        /**
         * A null uid is passed on unchanged, and the manager decides how to treat it.
         */
        class ForceUpdate(private val forceUpdateUid: Uid?) : PushAction() {
            override suspend fun execute(pushSubscriptionManager: PushSubscriptionManager) {
                pushSubscriptionManager.forceUpdate(forceUpdateUid)
            }
        }
    }
}
