/*
 * Tests how UpdateUserStatusAction instances queue in ActionsRunner on the main looper. The
 * StatusUpdater double records each posted StatusData and keeps its completion callback without
 * answering, so the test decides when and how each post ends. answer() completes the most recent
 * post. The runner reaches AuthorizedDependencies through an AuthorizedComponentHolder built from
 * a fixed token session.
 */
package com.yandex.messaging.internal.actions

import android.os.Looper
import com.yandex.messaging.Cancelable
import com.yandex.messaging.TokenType
import com.yandex.messaging.domain.statuses.StatusAvailability
import com.yandex.messaging.internal.auth.AuthSession
import com.yandex.messaging.internal.authorized.AuthorizedComponentHolder
import com.yandex.messaging.internal.authorized.AuthorizedDependencies
import com.yandex.messaging.sdk.AuthorizedComponent
import dagger.internal.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ActionsRunner
import unnamed.StatusData
import unnamed.TokenSource

@RunWith(RobolectricTestRunner::class)
class StatusActionQueueRulesTest {
    private val posted = mutableListOf<StatusData>()
    private val answers = mutableListOf<(Boolean) -> Unit>()
    private val failed = mutableListOf<StatusAvailability>()
    private val scope = object : AuthorizedDependencies() {
        // Records the data and callback and returns an empty Cancelable, so nothing is answered
        // until the test calls answer().
        override fun getStatusUpdater() = StatusUpdater { data, done -> posted += data; answers += done; Cancelable.empty() }
    }
    private val token = object : TokenSource {
        override val token = "t1"
        override val tokenType = TokenType.Fcm
    }
    private val holder = AuthorizedComponentHolder(Provider { AuthorizedComponent.Builder { scope } }, AuthSession(token, "me"))
    private val runner = ActionsRunner(Looper.getMainLooper(), Provider { holder })

    /**
     * Idles after each post so the runner's main-looper work has run before the next step.
     */
    private fun post(availability: StatusAvailability, duration: Long) {
        runner.post(UpdateUserStatusAction(StatusData(availability, duration)) { failed += availability })
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun answer(failure: Boolean) {
        // Only the latest callback is answered; earlier ones stay pending.
        answers.last()(failure)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aStatusReplacesTheWaitingOneAndOneLikeTheOneBeforeIsSkipped() {
        post(StatusAvailability.Busy, 0)
        post(StatusAvailability.Away, 0)
        post(StatusAvailability.Dnd, 0)
        post(StatusAvailability.Dnd, 0)
        // Busy goes out at once. While it is in flight, Away waits and is then replaced by Dnd,
        // and the second Dnd equals the waiting one and is skipped.
        assertEquals(listOf(StatusAvailability.Busy), posted.map { it.availability })

        // Busy fails: its own failure callback fires and the queue moves on.
        answer(failure = true)
        post(StatusAvailability.Dnd, 0)
        answer(failure = false)
        post(StatusAvailability.Dnd, 0)
        post(StatusAvailability.Dnd, 60)

        // Dnd with duration 0 reaches the updater once despite three more requests; changing only
        // the duration to 60 counts as a new status.
        assertEquals(listOf(StatusAvailability.Busy to 0L, StatusAvailability.Dnd to 0L, StatusAvailability.Dnd to 60L),
            posted.map { it.availability to it.duration })
        assertEquals(listOf(StatusAvailability.Busy), failed)
    }
}
