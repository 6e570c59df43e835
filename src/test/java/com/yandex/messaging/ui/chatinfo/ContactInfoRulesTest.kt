/*
 * Builds ContactInfoFragmentBrick over a real ContactInfoFragmentUi and attaches it. It then
 * pushes user data through the view model's view and reads which of three actions are visible:
 * write message, block and report. The router is a proxy that ignores every call. A shared
 * RestrictionsSource is updated per user id as the test goes. The environment passed to screen()
 * changes which actions can appear.
 */
package com.yandex.messaging.ui.chatinfo

import android.app.Activity
import android.view.View
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.domain.MetadataInteractor
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import com.yandex.messaging.metrica.Source
import com.yandex.messaging.ui.settings.EmployeeInfoBrick
import com.yandex.messaging.ui.threadlist.PashalkaController
import com.yandex.messaging.ui.toolbar.ToolbarUi
import com.yandex.messaging.user.GetUserOnlineStatusUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ChatArguments
import unnamed.DisplayUserObservable
import unnamed.IntentProvider
import unnamed.LastSeenFormatter
import unnamed.MessengerUriHandler
import unnamed.RestrictionsSource
import unnamed.Router
import unnamed.StatusesFeature
import unnamed.UserInfo
import unnamed.ViewShownLogger

/** The contact screen's write, block and report actions: shown by restrictions, who the user is and their organization. */
@RunWith(RobolectricTestRunner::class)
class ContactInfoRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Every router call returns null and does nothing, so navigation triggered by the screen has
     * no effect.
     */
    private val router = java.lang.reflect.Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, _ -> null } as Router
    private val restrictions = RestrictionsSource()
    private val model = ContactInfoViewModel()

    private fun screen(environment: MessengerEnvironment): ContactInfoFragmentUi {
        val ui = ContactInfoFragmentUi(activity, ToolbarUi(activity))
        // The chat "0/0/1" and user "u5". The later UserInfo and restriction reports use the same
        // "u5".
        ContactInfoFragmentBrick(ui, activity, ChatArguments(Source.Timeline, "0/0/1", "u5"), router, DisplayUserObservable(), model,
            ViewShownLogger(), environment, restrictions, LastSeenFormatter(), CalcCurrentUserWorkflowUseCase(), MetadataInteractor(),
            MessengerUriHandler(object : unnamed.DeepLinkOpener { override fun open(uri: android.net.Uri, returnIntent: android.content.Intent?) = false }),
            IntentProvider.EmptyIntentProvider, EmployeeInfoBrick(activity), PashalkaController(), { StatusesFeature(false) },
            GetDisplayUserStatusUseCase(), GetUserOnlineStatusUseCase()).onBrickAttach()
        return ui
    }

    /**
     * Gives 1 only for VISIBLE, so GONE and INVISIBLE both count as hidden, in the order write,
     * block, report.
     */
    private fun shown(ui: ContactInfoFragmentUi) =
        listOf(ui.writeMessage, ui.blockContact, ui.report).map { if (it.visibility == View.VISIBLE) 1 else 0 }

    @Test
    fun blockAndReportFollowTheUserAndTheRestrictions() {
        val ui = screen(MessengerEnvironment.PRODUCTION)
        // Attaching the brick sets the model's view. It is captured once and used to push user
        // data.
        val view = model.view!!
        // In production, before any user data arrives, all three actions are shown.
        assertEquals(listOf(1, 1, 1), shown(ui))
        ui.blockContact.performClick()
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        io.flutter.driver.DartSide.idle()
        assertEquals(listOf("blockUser"), model.actions) // the confirmed block blocks, it opens no chat
        // A protected user with restrictions hides block and keeps write and report.
        view.showUser(UserInfo("u5", "Ann", null, hasRestrictions = true, isProtected = true), false)
        assertEquals(listOf(1, 0, 1), shown(ui))
        view.showUser(UserInfo("u5", "Ann", null, hasRestrictions = true), false)
        // A restriction reported for "u5" hides writing as well, leaving only report.
        restrictions.report("u5", true)
        assertEquals(listOf(0, 0, 1), shown(ui))
        restrictions.report("u5", false)
        // With the restriction cleared and contact id 7, only writing is shown.
        view.showContactId(7)
        assertEquals(listOf(1, 0, 0), shown(ui))
        view.showContactId(0)
        // Contact id 0 with the second showUser argument true still shows only writing.
        view.showUser(UserInfo("u5", "Ann", null), true)
        assertEquals(listOf(1, 0, 0), shown(ui))
    }

    @Test
    fun withoutUserBlockingNothingIsReportedOrBlocked() {
        // In PRODUCTION_TEAM, even with a restriction reported and an unprotected user, write and
        // block are shown and report is hidden.
        val ui = screen(MessengerEnvironment.PRODUCTION_TEAM)
        restrictions.report("u5", true)
        model.view!!.showUser(UserInfo("u5", "Ann", null), false)
        assertEquals(listOf(1, 1, 0), shown(ui))
    }
}
