/*
 * Robolectric tests drive the profile header brick against a real storage stack built from
 * ProfileModule, with both status feature providers returning StatusFeature(false). Every brick
 * built here shares one auth observable and one Actions recorder with the test. The first test
 * changes the auth state and reads which of three header views is visible. The second clicks the
 * website edit button and calls resume, then checks what the brick opened and which actions it
 * performed. Bricks are attached as they are built, so their views and subscriptions exist before
 * any assertion runs.
 */
package com.yandex.messaging.ui.settings

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.squareup.moshi.Moshi
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.domain.statuses.CustomStatusLogger
import com.yandex.messaging.domain.statuses.CustomStatusesController
import com.yandex.messaging.domain.statuses.CustomStatusesRepository
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase
import com.yandex.messaging.domain.statuses.UserStatusRepository
import com.yandex.messaging.internal.actions.Actions
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.internal.auth.AuthorizationObservable.AuthState
import com.yandex.messaging.internal.storage.CacheObserver
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.profile.ProfileModule
import com.yandex.messaging.ui.threadlist.PashalkaController
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.BrickArguments
import unnamed.ChatSearchIds
import unnamed.Credentials
import unnamed.DebugCursorController
import unnamed.DisplayUserObservable
import unnamed.FeatureProvider
import unnamed.Features
import unnamed.Logger
import unnamed.MessengerConnection
import unnamed.StatusFeature
import unnamed.StatusesFeatureToggle
import unnamed.UserStatusReporter

/** The profile header: the sign-in steps choose between the banner, the progress and the user's name; an edited website reloads the user. */
@RunWith(RobolectricTestRunner::class)
class PersonalNameRulesTest {
    /**
     * A set-up Activity supplies the context for every view and the files directory for the
     * database.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The database lives in a folder named profile under the activity's files directory. The cast
     * to StorageComponent lets the same object go both to MessengerCacheStorage and to the
     * repository.
     */
    private val db = ProfileModule().provideAppDatabase(
        activity, File(activity.filesDir, "profile"), Moshi.Builder().build(), DebugCursorController(), Looper.getMainLooper()
    ) as StorageComponent
    /**
     * The same CacheObserver instance goes to both the cache storage and the repository.
     */
    private val observer = CacheObserver()
    /**
     * Always yields StatusFeature(false); the same provider is given to the custom statuses
     * controller and to the repository.
     */
    private val customOff = FeatureProvider { StatusFeature(false) }
    /**
     * The user id "me" matches the Credentials handed to the repository.
     */
    private val statuses = GetCurrentPersonalStatusUseCase(UserStatusRepository(
        MessengerConnection(), Logger, observer, MessengerCacheStorage(db, observer, activity), db, Credentials("me"), UserStatusReporter(),
        CustomStatusesController(CustomStatusesRepository(), customOff, CustomStatusLogger()), customOff
    ), "me")
    /**
     * Every brick built here observes this instance, so a setAuthState call reaches a brick that
     * already exists without rebuilding it.
     */
    private val auth = AuthorizationObservable()
    /**
     * Records what the brick performs; the second test reads the first element of each record as
     * the action's name.
     */
    private val actions = Actions()

    /**
     * Features(profile) decides whether the header shows at all: with false the root view is GONE.
     * The display user is named Ann. onBrickAttach(null) runs before the brick is returned.
     */
    private fun brick(profile: Boolean) = PersonalNameBrick(activity, Features(profile), { StatusesFeatureToggle(false) },
        MessengerEnvironment.PRODUCTION, auth, DisplayUserObservable().apply { setUser("", "Ann") }, statuses, actions,
        PashalkaController(), BrickArguments()).apply { onBrickAttach(null) }

    /**
     * The !! makes a missing id fail the test instead of reading as hidden.
     */
    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * Encodes banner, progress and name group, in that order, as 1 when visible and 0 otherwise;
     * for example [0, 1, 0] means only the progress shows.
     */
    private fun header(view: View) = listOf(ChatSearchIds.messaging_profile_auth_banner, ChatSearchIds.messaging_profile_progress,
        ChatSearchIds.messaging_profile_group).map { if (view.shown(it)) 1 else 0 }

    @Test
    fun signInStepsChooseWhatTheHeaderShows() {
        assertEquals(View.GONE, brick(false).getView().visibility)
        val view = brick(true).getView()
        // A fresh auth observable, with no state set yet, leaves only the sign-in banner visible.
        assertEquals(listOf(1, 0, 0), header(view))
        auth.setAuthState(AuthState.Syncing)
        assertEquals(listOf(0, 1, 0), header(view))
        // Once signed in, the name group replaces the progress, and its text comes from the
        // display user set in brick().
        auth.setAuthState(AuthState.AuthorizedPassport)
        assertEquals(listOf(0, 0, 1), header(view))
        assertEquals("Ann", view.findViewById<TextView>(ChatSearchIds.messaging_profile_name_text)!!.text.toString())
    }

    @Test
    fun anEditedWebsiteReloadsTheUserOnResume() {
        val brick = brick(true)
        val opened = mutableListOf<Uri>()
        // A resume before any edit click must not reload the user, since the final check allows
        // only one reloadUser.
        brick.onBrickResume()
        brick.getView().findViewById<View>(ChatSearchIds.website_edit_button)!!.performClick()
        // With no listener, a click opens nothing and performs no action; joining both lists
        // checks the two at once.
        assertEquals(emptyList<Any>(), opened + actions.performed)
        // Only the website callback records anything; the other two are no-ops.
        brick.listener = object : PersonalNameBrick.PersonalNameListener {
            override fun openAuth() = Unit
            override fun openNameEditor() = Unit
            override fun openWebsiteEditor(uri: Uri) { opened += uri }
        }
        brick.getView().findViewById<View>(ChatSearchIds.website_edit_button)!!.performClick()
        // Two resumes after one edit click give one reload, so the first resume uses up the
        // pending reload.
        brick.onBrickResume()
        brick.onBrickResume()
        // The opened URI is the production environment's website edit address, parsed.
        assertEquals(listOf(Uri.parse(MessengerEnvironment.PRODUCTION.editUserWebsite())), opened)
        assertEquals(listOf("reloadUser"), actions.performed.map { it.first })
    }
}
