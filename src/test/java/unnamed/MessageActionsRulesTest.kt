/*
 * Builds a view model for one sent message in chat c1 and reports which menu actions point at that
 * message. The factory is wired with a real profile database, an in-memory cache holding the
 * chat's info and role, and small fixed readers. Each call to actions starts from a fresh cache,
 * so rights, role, blocked state, message data and the pinned message can vary one at a time.
 */
package unnamed

import android.os.Looper
import com.squareup.moshi.Moshi
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.data.PendingStarsStorage
import com.yandex.messaging.data.SdkPreferenceStore
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.backendconfig.BackendConfigBridge
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.internal.entities.VoiceMessageData
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.profile.ProfileModule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageActionsRulesTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The database comes from the profile module under the app's files dir and is shared by every
     * actions call within one test.
     */
    private val db = ProfileModule().provideAppDatabase(
        context, File(context.filesDir, "profile"), Moshi.Builder().build(), DebugCursorController(), Looper.getMainLooper()
    ) as StorageComponent
    private val ref = ServerMessageRef("c1", 100)
    /**
     * The checked actions, in the order the results are listed.
     */
    private val actionNames = listOf("ReplyToRef", "CanForwardRef", "CanPinRef", "PinActionRef", "CanDeleteRef")

    /** The menu actions whose refs the factory sets for a sent message in chat c1. */
    private fun actions(
        rights: Int,
        role: String? = "U",
        blocked: Boolean = false,
        data: MessageData = MessageData("hi"),
        pinned: ServerMessageRef? = null,
    ): List<String> {
        // A fresh cache keeps one call's chat info and role from reaching the next.
        val cache = MessengerCacheStorage()
        // The chat info carries the rights bits and blocked flag from the arguments, and the role
        // is saved with it.
        cache.saveChatInfo(ExistingChatRequest("c1"), ChatInfo(1, "c1", null, 0, null, null, null, 0, rights, false, false, true,
            blocked, false, 2, false, false, false, null, false, null, null, 0, 0, 1, 1), role)
        val experiments = ExperimentConfig()
        val factory = MessageViewModelFactory(
            ChatInfoProvider(PersistentChat(1, "c1"), db, cache, experiments), TimelineReader(), PinnedMessageReader(pinned),
            cache, MessengerEnvironment.PRODUCTION, experiments,
            object : MessageViewModelFactory.ExternalOperationsEnabler {
                override fun isEnabledFor(data: MessageData) = true
            },
            ChatBackendConfigReader(), PendingStarsStorage(),
            ChatRestrictionChecker(BackendConfigBridge(), experiments, MessengerEnvironment.PRODUCTION), SdkPreferenceStore(),
            PublicReactionsFeatureToggle(), MessageReactionsReporter(AnalyticsReporter(context, HostAnalytics(object : SdkLogger {})))
        )
        // The message at timestamp 100 matches ref.
        val model = factory.createForServerRef(ref, LocalMessage(LocalMessage.Record(data, 100)))
        // An action counts as present when the model's value under its name equals ref.
        return actionNames.filter { model.values[it] == ref }
    }

    @Test
    fun theChatsRightsGiveAMessageItsActions() {
        // All three rights together give every action.
        val moderator = ChatRights.WRITE or ChatRights.MODERATE or ChatRights.PIN
        // Reading only: a reply (outside the chat) and nothing else.
        assertEquals(listOf("ReplyToRef"), actions(0))
        // Writing adds forwarding to the reply.
        assertEquals(listOf("ReplyToRef", "CanForwardRef"), actions(ChatRights.WRITE))
        assertEquals(actionNames, actions(moderator))
        // Without the user role writing is off: a moderator may still pin for all.
        assertEquals(listOf("ReplyToRef", "CanPinRef"), actions(moderator, role = null))
        // A blocked chat takes reply and forward away.
        assertEquals(listOf("CanPinRef", "PinActionRef", "CanDeleteRef"), actions(moderator, blocked = true))
        // A voice message can't be deleted; a pinned one can't be pinned again.
        assertEquals(listOf("ReplyToRef", "CanForwardRef", "CanPinRef", "PinActionRef"), actions(moderator, data = VoiceMessageData()))
        assertEquals(listOf("ReplyToRef", "CanForwardRef", "CanPinRef", "CanDeleteRef"), actions(moderator, pinned = ref))
    }
}
