/*
 * The example of the sign-in library's built pieces: push registration (the use case through its
 * enqueue performer, both ways), the kept-expanded bottom sheet, the two logout sheet slabs and
 * the name entry screen of registration, and the screen that deletes an account for good.
 * It makes them on input made here and prints what they do and show. Run:
 *   mvn -o -q test -Dtest=examples.PassportPiecesExample
 */
package examples

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.GlobalComponentProvider
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.properties.DeleteAccountProperties
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.VisualProperties
import com.yandex.passport.internal.report.reporters.AccountDeleteForeverReporter
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivity
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityComponent
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityModule
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverModel
import com.yandex.passport.api.DeleteForeverResult
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.DomikFragmentFactory
import com.yandex.passport.internal.ui.domik.username.UsernameInputFragment
import com.yandex.passport.internal.entities.Uid
import com.yandex.passport.internal.push.EnqueueType
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase.PushAction
import com.yandex.passport.internal.push.SubscriptionData
import com.yandex.passport.internal.push.SubscriptionEnqueuePerformer
import com.yandex.passport.internal.report.reporters.LogoutReporter
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.ui.base.BaseBottomSheetFragment
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.BottomSheetData
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetSlab
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomsheetUi
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutNewBottomSheetSlab
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutNewBottomSheetUi
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric supplies the application, the looper and the shadows that record started services,
 * started activities and alert dialogs.
 */
@RunWith(RobolectricTestRunner::class)
class PassportPiecesExample {
    /**
     * This is the Robolectric application. It is the context for the enqueue performer and the
     * delete screen's intent, and its shadow is where started services show up.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** A sheet the library would show: the old logout slab's view; a cancel prints and closes it. */
    class LogoutSheet(private val content: View) : BaseBottomSheetFragment() {
        // The sheet shows the given view itself, so whatever that view was bound to stays live
        // inside the dialog.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = content
        override fun onCancel(dialog: android.content.DialogInterface) {
            println("sheet: cancelled, dismissed")
            dismiss()
        }
    }

    @Test
    fun run() {
        // The order matters. Push needs no activity. The old slab's bound view becomes the sheet's
        // content. username installs the global component that deleteForever's screen also asks
        // for.
        push()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val ui = oldSlab(activity)
        sheet(activity, ui.getRoot())
        newSlab(activity)
        username(activity)
        deleteForever()
    }

    /**
     * Push registration is driven through the performer. The use case's provider lambda returns
     * the same manager each time, so subscriptions land in the manager instance that the loop
     * prints.
     */
    private fun push() {
        val dispatchers = CoroutineDispatchers()
        val storage = PreferenceStorage()
        val manager = GreatAgainPushSubscriptionManager()
        val useCase = PassportPushRegistrationUseCase(dispatchers, storage) { manager }
        val performer = SubscriptionEnqueuePerformer(app, CoroutineScopes(dispatchers), dispatchers, useCase)
        // The two uids sit in different environments, so the serialized subscriptions tell them
        // apart.
        val (a, b) = Uid(Environment.PRODUCTION, 4001234) to Uid(Environment.TESTING, 77)
        // The sequence is: subscribe a, subscribe b, unsubscribe, force update for b, then a force
        // update with no uid. After each step the manager's subscriptions and the stored
        // registration version are printed.
        for (action in listOf(PushAction.Subscribe(a), PushAction.Subscribe(b), PushAction.Unsubscribe, PushAction.ForceUpdate(b), PushAction.ForceUpdate(null))) {
            performer.enqueue(EnqueueType.COROUTINE, SubscriptionData(Intent(), action))
            // A fixed 200 ms wait gives any work the enqueue started elsewhere time to finish
            // before the print reads the manager and the storage.
            Thread.sleep(200)
            println("push ${action.javaClass.simpleName}: subscribed ${manager.subscribed.map { it.serialize() }}, stored version ${storage.lastPushRegistrationVersion}")
        }
        // The service path carries its own action and a uid extra of 77. The print reads them back
        // from the service start recorded by the application's shadow; getLongExtra gives 0 when
        // the extra is absent.
        performer.enqueue(EnqueueType.JOB_INTENT_SERVICE, SubscriptionData(Intent("push.subscribe").putExtra("uid", 77L), PushAction.Subscribe(b)))
        val started = shadowOf(app).nextStartedService
        println("push JOB_INTENT_SERVICE: started ${started.component?.shortClassName} with ${started.action} uid=${started.getLongExtra("uid", 0)}")
    }

    /**
     * texts collects the text of every visible TextView in the tree. A group that is not visible
     * drops its whole subtree. Buttons and edit fields are TextViews, so their labels and typed
     * text appear too.
     */
    private fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        root is TextView -> listOf(root.text.toString())
        else -> emptyList()
    }

    private fun oldSlab(activity: FragmentActivity): LogoutBottomsheetUi {
        val ui = LogoutBottomsheetUi(activity)
        // Each pass binds a fresh slab. The first has the this-app logout off and the extra action
        // on; the second reverses both. All four buttons are then clicked, so the printed
        // callbacks show which button reaches which callback.
        for (thisApp in listOf(false, true)) {
            val slab = LogoutBottomsheetSlab(LogoutBottomsheetUi(activity))
            runBlocking {
                slab.performBind(BottomSheetData(isYandexApps = thisApp, isThisAppLogoutAvailable = thisApp, isExtraActionAvailable = !thisApp,
                    onLogout = { println("old slab: logout") }, onLogoutThisApp = { println("old slab: logout this app") },
                    onExtraAction = { println("old slab: extra action") }, onCancel = { println("old slab: cancel") }))
            }
            println("old slab (this app $thisApp) shows ${texts(slab.ui.getRoot())}")
            listOf(slab.ui.logoutButton, slab.ui.logoutAllButton, slab.ui.extraButton, slab.ui.cancelButton).forEach { it.performClick() }
        }
        // The data given here sets only the cancel callback, so every other field keeps the
        // BottomSheetData defaults.
        runBlocking { LogoutBottomsheetSlab(ui).performBind(BottomSheetData(onCancel = { println("old slab: cancel") })) }
        return ui
    }

    private fun sheet(activity: FragmentActivity, content: View) {
        val sheet = LogoutSheet(content)
        sheet.show(activity.supportFragmentManager, "logout")
        // show() commits its transaction asynchronously. Idling the main looper runs it, which
        // makes the dialog and its design_bottom_sheet container available below.
        shadowOf(Looper.getMainLooper()).idle()
        val behavior = BottomSheetBehavior.from(sheet.dialog!!.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet))
        // The content's parent is the holder the dialog placed it in. Its background is read as a
        // ColorDrawable and printed in hex; a state of 3 is BottomSheetBehavior.STATE_EXPANDED.
        println("sheet: shown ${sheet.dialog!!.isShowing}, state ${behavior.state} (3 expanded), background colour of its holder #${Integer.toHexString(((content.parent as View).background as android.graphics.drawable.ColorDrawable).color)}")
        println("sheet: the user drags it down")
        // Setting STATE_HIDDEN stands in for a drag down. The next print shows whether the dialog
        // still shows and how many fragments remain.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        println("sheet: shown ${sheet.dialog!!.isShowing}, fragments ${activity.supportFragmentManager.fragments.size}")
    }

    private fun newSlab(activity: FragmentActivity) {
        val reporter = LogoutReporter()
        // Two passes are made: one with the logout options and the branded, delete-option look,
        // and one with neither. The shown texts and the spacer height are printed for each.
        for ((options, branded) in listOf(true to true, false to false)) {
            val ui = LogoutNewBottomSheetUi(activity)
            val slab = LogoutNewBottomSheetSlab(reporter, ui)
            runBlocking {
                slab.performBind(BottomSheetData(showDeleteOption = branded, isBranded = branded, showLogoutOptions = options,
                    reportParams = mapOf("uid" to "4001234"),
                    onLogoutThisApp = { println("new slab: logout this app") }, onLogoutAll = { println("new slab: logout all") },
                    onDelete = { println("new slab: delete") }, onCancel = { println("new slab: cancel") }))
            }
            println("new slab (options $options, branded $branded) shows ${texts(ui.root)}, spacer ${ui.spacer.layoutParams.height} px")
            // The primary button is pressed once before any option is checked. In the options pass
            // it is pressed again after checking the current-app option and after checking the
            // all-apps option, so each selection's callback can be seen.
            ui.primaryButton.performClick()
            if (options) {
                ui.optionsGroup.check(ui.currentAppOptionText.id)
                ui.primaryButton.performClick()
                ui.optionsGroup.check(ui.allAppsOptionText.id)
                ui.primaryButton.performClick()
                ui.deleteOption.performClick()
            }
            ui.cancelButton.performClick()
        }
        // A third ui, bound only with report parameters, is set as the activity's content before
        // the reporter's collected reports are printed.
        activity.setContentView(LogoutNewBottomSheetUi(activity).also { ui ->
            runBlocking { LogoutNewBottomSheetSlab(reporter, ui).performBind(BottomSheetData(reportParams = mapOf("uid" to "77"))) }
        }.root)
        println("new slab: reported ${reporter.reported}")
    }

    private val deletionReporter = AccountDeleteForeverReporter()

    /** The library's process component, as far as these screens ask it. */
    private fun installComponent() {
        // The proxy answers three method names. Every other method of the component returns null.
        // A new stateful reporter is made for each install.
        val reporter = DomikStatefulReporter()
        GlobalComponentProvider.component = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(PassportProcessGlobalComponent::class.java)) { _, method, args ->
            when (method.name) {
                "getStatefulReporter" -> reporter
                "getAccountDeleteForeverReporter" -> deletionReporter
                "createDeleteForeverActivityComponent" -> DeleteForeverActivityComponent(args[0] as DeleteForeverActivityModule)
                else -> null
            }
        } as PassportProcessGlobalComponent
    }

    private fun username(activity: FragmentActivity) {
        installComponent()
        val account = object : MasterAccount {
            override val uid = Uid(Environment.PRODUCTION, 4001234)
            override val aliasType = 6
        }
        val turbo = LoginProperties.TurboAuthParams("Ivan", "Petrov")
        // The registration pass has no preset names. The account-completion pass gets turbo-auth
        // first and last names, so the two passes show how the screen looks and whether next is
        // enabled, with and without names.
        for ((origin, names) in listOf(RegTrack.RegOrigin.REGISTRATION to null, RegTrack.RegOrigin.ACCOUNT_COMPLETION to turbo)) {
            val properties = LoginProperties(LoginProperties.Filter(emptySet()), VisualProperties(false, "Welcome!"), null, names)
            val fragment = UsernameInputFragment.newInstance(RegTrack(properties, "track-1", origin), account)
            activity.supportFragmentManager.beginTransaction().p(android.R.id.content, fragment).commit()
            println("name screen ($origin, names given ${names != null}) shows ${texts(fragment.view!!)}, next enabled ${fragment.nextButton.isEnabled}")
            // Only the pass without names types input. The first name is typed alone to show the
            // next button's state, then the last name is typed with surrounding spaces.
            if (names == null) {
                fragment.getFirstNameView().setText("Anna")
                println("name screen: first name typed, next enabled ${fragment.nextButton.isEnabled}")
                fragment.getLastNameView().setText(" Smirnova ")
            }
            // Next is pressed in both passes, and the view model's recorded updates are printed
            // afterwards.
            fragment.nextButton.performClick()
            println("name screen: next pressed, the view model has ${fragment.viewModel.updates}")
        }
        // This fragment is built from a track alone, with no account, to show what the view model
        // receives in that case.
        val noAccount = DomikFragmentFactory.baseNewInstance(RegTrack(LoginProperties(LoginProperties.Filter(emptySet()),
            VisualProperties(false), null), "track-2", RegTrack.RegOrigin.REGISTRATION)) { UsernameInputFragment() } as UsernameInputFragment
        activity.supportFragmentManager.beginTransaction().p(android.R.id.content, noAccount).commit()
        println("name screen without an account: the view model has ${noAccount.viewModel.updates}")
    }

    /**
     * The delete screen is driven by pushing states into its view model. After each change,
     * state() idles the main looper so the screen's observers run before anything is read.
     */
    private fun deleteForever() {
        val uid = Uid(Environment.PRODUCTION, 4001234)
        val intent = DeleteForeverActivity.createIntent(app, DeleteAccountProperties(uid))
        val screen = Robolectric.buildActivity(DeleteForeverActivity::class.java, intent).setup().get()
        val model = screen.viewModel
        fun state(state: DeleteForeverModel.State) {
            model.state.value = state
            shadowOf(Looper.getMainLooper()).idle()
        }
        state(DeleteForeverModel.State.ShowDeletionAlert)
        val alert = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
        println("delete: the alert says '${shadowOf(alert).message}'; the user confirms")
        // The positive button confirms the deletion alert. The next state asks for a phonish
        // login.
        alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        state(DeleteForeverModel.State.Login(uid, isPhonish = true))
        // The first pass reads the login activity started for the phonish state and answers OK.
        // That answer is followed by a non-phonish login state, which the second pass expects to
        // find as a new started activity; it answers with a cancel.
        for (answer in listOf(android.app.Activity.RESULT_OK, android.app.Activity.RESULT_CANCELED)) {
            val login = shadowOf(screen).nextStartedActivityForResult
            println("delete: login screen ${login.intent.component?.shortClassName} for uid ${login.intent.getLongExtra(BouncerActivity.EXTRA_UID, 0)}, answers $answer")
            // The returned data carries an environment of 1 and the uid's value under the same
            // extra keys the login screen uses.
            shadowOf(screen).receiveResult(login.intent, answer, Intent().putExtra(BouncerActivity.EXTRA_ENVIRONMENT, 1).putExtra(BouncerActivity.EXTRA_UID, uid.value))
            if (answer == android.app.Activity.RESULT_OK) state(DeleteForeverModel.State.Login(uid, isPhonish = false))
        }
        // tryEmit does not suspend. The looper is idled afterwards so the screen can collect the
        // event and load the page.
        model.events.tryEmit(DeleteForeverModel.Event.LoadWebPage("https://account.example.net/delete"))
        shadowOf(Looper.getMainLooper()).idle()
        // A parent that is not null means the view is attached to the screen; the web view's
        // shadow reports the last URL it loaded.
        val web = screen.component.webSlab.root
        println("delete: web page shown ${web.parent != null}, loaded ${shadowOf(web).lastLoadedUrl}")
        state(DeleteForeverModel.State.BindSloth)
        println("delete: web flow shown ${screen.component.deleteForeverSlothUi.root.parent != null}, started ${screen.component.deleteForeverSlothUi.controller.submitted.size} time(s)")
        // OpenUrl should start a browser activity. The print shows its data URI, the reporter's
        // record and the URLs the model counted.
        state(DeleteForeverModel.State.OpenUrl("https://account.example.net/delete/confirm"))
        println("delete: browser opened ${shadowOf(screen).nextStartedActivity?.data}, reported ${deletionReporter.openedInBrowser}, urls opened ${model.urlsOpened}")
        println("delete: the view model was told ${model.actions.map { it.javaClass.simpleName }}")
        // A finished state with a Deleted result should finish the screen. A result code of -1 is
        // Activity.RESULT_OK.
        state(DeleteForeverModel.State.Finish(DeleteForeverResult.Deleted))
        println("delete: finished ${screen.isFinishing}, result ${shadowOf(screen).resultCode} (-1 ok)")
    }
}
