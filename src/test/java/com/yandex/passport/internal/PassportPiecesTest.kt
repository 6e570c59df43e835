/*
 * Robolectric tests for three passport pieces. The first is the push registration use case and the
 * version it stores. The second is the new logout bottom sheet's handling of its checked option.
 * The third is the account deletion screen's handling of login results and its final result. Each
 * test wires its piece by hand; the deletion test installs a proxy as the global component so the
 * activity can build its own.
 */
package com.yandex.passport.internal

import android.content.res.Resources
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase
import com.yandex.passport.internal.report.reporters.LogoutReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.BottomSheetData
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutNewBottomSheetSlab
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutNewBottomSheetUi
import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.yandex.passport.api.DeleteForeverResult
import com.yandex.passport.internal.di.GlobalComponentProvider
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.DeleteAccountProperties
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityComponent
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityModule
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverModel
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PassportPiecesTest {
    @Test
    fun aFailedPushActionStoresNoVersion() {
        val storage = PreferenceStorage()
        // The lambda supplies the subscription manager, whose subscribe here always throws.
        val useCase = PassportPushRegistrationUseCase(CoroutineDispatchers(), storage) {
            object : GreatAgainPushSubscriptionManager() {
                override suspend fun subscribe(uid: Uid) = throw IllegalStateException("no push token")
            }
        }
        val subscribe = PassportPushRegistrationUseCase.PushAction.Subscribe(Uid(Environment.PRODUCTION, 1))
        // The exception from subscribe reaches the caller of run.
        assertEquals(true, runCatching { runBlocking { useCase.run(subscribe) } }.isFailure)
        // A failed action stores no version.
        assertEquals(null, storage.lastPushRegistrationVersion)
        runBlocking { useCase.run(PassportPushRegistrationUseCase.PushAction.Unsubscribe) }
        // A successful unsubscribe stores the version.
        assertEquals("7.44.0", storage.lastPushRegistrationVersion)
    }

    @Test
    fun newLogoutSheetActsOnTheOptionCheckedAtTheClick() {
        val done = mutableListOf<String>()
        val reporter = LogoutReporter()
        val ui = LogoutNewBottomSheetUi(RuntimeEnvironment.getApplication())
        runBlocking {
            // Logout options are shown, and each callback records which logout ran.
            LogoutNewBottomSheetSlab(reporter, ui).performBind(BottomSheetData(showLogoutOptions = true,
                onLogoutThisApp = { done += "this" }, onLogoutAll = { done += "all" }))
        }
        // This click comes before any option is checked, and it triggers neither callback.
        ui.primaryButton.performClick()
        // Checking the all-apps option by its text view's id decides what the next click does.
        ui.optionsGroup.check(ui.allAppsOptionText.id)
        ui.primaryButton.performClick()
        assertEquals(listOf("all"), done)
        // Only the second click is reported, as logout_all.
        assertEquals(listOf("logout_all"), reporter.reported.map { it.first })
        // The spacer is 32 dp, converted to pixels with the display density.
        assertEquals((32 * Resources.getSystem().displayMetrics.density).toInt(), ui.spacer.layoutParams.height)
    }

    @Test
    fun deletionScreenHandsEveryLoginOutcomeBackAndEndsWithTheResultCode() {
        // The proxy builds the activity component from the module argument for
        // createDeleteForeverActivityComponent and returns null for every other method.
        GlobalComponentProvider.component = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args ->
            if (method.name == "createDeleteForeverActivityComponent") DeleteForeverActivityComponent(args[0] as DeleteForeverActivityModule) else null
        } as PassportProcessGlobalComponent
        val uid = Uid(Environment.PRODUCTION, 5)
        val screen = Robolectric.buildActivity(DeleteForeverActivity::class.java,
            DeleteForeverActivity.createIntent(RuntimeEnvironment.getApplication(), DeleteAccountProperties(uid))).setup().get()
        // Both results use RESULT_FIRST_USER and differ only in the extra's key: the error key
        // versus another key.
        for ((code, extra) in listOf(Activity.RESULT_FIRST_USER to BouncerActivity.EXTRA_ERROR, Activity.RESULT_FIRST_USER to "other")) {
            // Setting the Login state makes the screen start an activity for a result.
            screen.viewModel.state.value = DeleteForeverModel.State.Login(uid, isPhonish = false)
            // Idling the main looper lets the state change reach the screen before the started
            // intent is read.
            shadowOf(Looper.getMainLooper()).idle()
            // The result is delivered for the very intent the screen started.
            shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, code, Intent().putExtra(extra, "no network"))
        }
        // The error extra maps to an Error action; any other extra maps to LoginRejected.
        assertEquals(listOf("Error", "LoginRejected"), screen.viewModel.actions.map { it.javaClass.simpleName })
        screen.viewModel.state.value = DeleteForeverModel.State.Finish(DeleteForeverResult.Cancelled)
        shadowOf(Looper.getMainLooper()).idle()
        // A Cancelled finish becomes RESULT_CANCELED, and the screen finishes.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        assertEquals(true, screen.isFinishing)
    }
}
