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
import kotlinx.coroutines.runBlocking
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
        val useCase = PassportPushRegistrationUseCase(CoroutineDispatchers(), storage) {
            object : GreatAgainPushSubscriptionManager() {
                override suspend fun subscribe(uid: Uid) = throw IllegalStateException("no push token")
            }
        }
        val subscribe = PassportPushRegistrationUseCase.PushAction.Subscribe(Uid(Environment.PRODUCTION, 1))
        assertEquals(true, runCatching { runBlocking { useCase.run(subscribe) } }.isFailure)
        assertEquals(null, storage.lastPushRegistrationVersion)
        runBlocking { useCase.run(PassportPushRegistrationUseCase.PushAction.Unsubscribe) }
        assertEquals("7.44.0", storage.lastPushRegistrationVersion)
    }

    @Test
    fun newLogoutSheetActsOnTheOptionCheckedAtTheClick() {
        val done = mutableListOf<String>()
        val reporter = LogoutReporter()
        val ui = LogoutNewBottomSheetUi(RuntimeEnvironment.getApplication())
        runBlocking {
            LogoutNewBottomSheetSlab(reporter, ui).performBind(BottomSheetData(showLogoutOptions = true,
                onLogoutThisApp = { done += "this" }, onLogoutAll = { done += "all" }))
        }
        ui.primaryButton.performClick()
        ui.optionsGroup.check(ui.allAppsOptionText.id)
        ui.primaryButton.performClick()
        assertEquals(listOf("all"), done)
        assertEquals(listOf("logout_all"), reporter.reported.map { it.first })
        assertEquals((32 * Resources.getSystem().displayMetrics.density).toInt(), ui.spacer.layoutParams.height)
    }
}
