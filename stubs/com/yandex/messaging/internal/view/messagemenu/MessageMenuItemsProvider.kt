// Stand-in for the chat SDK's message menu items provider (the rest of the maker's library): one chat's
// messages as its timeline holds them (the chat backend can't be had: kept in memory as given), and each
// message's view model from the built MessageViewModelFactory over the chat's info in the profile's cache.
// External operations are allowed for every message; the backend's reactions, links and stars switches are
// its stand-in's defaults.
package com.yandex.messaging.internal.view.messagemenu

import android.content.Context
import android.os.Looper
import com.squareup.moshi.Moshi
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.data.PendingStarsStorage
import com.yandex.messaging.data.SdkPreferenceStore
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.LocalMessageRef
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.backendconfig.BackendConfigBridge
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.profile.ProfileModule
import dagger.internal.Provider
import java.io.File
import unnamed.AnalyticsReporter
import unnamed.ChatBackendConfigReader
import unnamed.ChatInfoProvider
import unnamed.ChatRestrictionChecker
import unnamed.DebugCursorController
import unnamed.ExperimentConfig
import unnamed.LocalMessage
import unnamed.MessageReactionsReporter
import unnamed.MessageViewModelFactory
import unnamed.PersistentChat
import unnamed.PinnedMessageReader
import unnamed.PublicReactionsFeatureToggle
import unnamed.TimelineReader

class MessageMenuItemsProvider(
    private val context: Context,
    private val chatRequest: ChatRequest,
    private val cache: MessengerCacheStorage,
    private val environment: MessengerEnvironment,
    private val analytics: AnalyticsReporter,
) {
    /** A message of the chat: its data, its time and whether it is still being sent. */
    class Message(val data: MessageData, val timestamp: Long, val sending: Boolean = true)

    private val timeline = TimelineReader()
    private val messages = mutableMapOf<LocalMessageRef, Message>()
    private val database by lazy {
        ProfileModule().provideAppDatabase(context, File(context.filesDir, "profile"), Moshi.Builder().build(),
            DebugCursorController(), Looper.getMainLooper()) as StorageComponent
    }

    private fun chat(): ChatInfo? = cache.read { it.getChatInfo(chatRequest) }

    fun chatId() = chat()?.chatId

    /** The chat's info as the backend gives it, kept in the profile's cache, with the user's role. */
    fun putChat(info: ChatInfo, role: String?) {
        cache.saveChatInfo(chatRequest, info)
        cache.userRole = role
    }

    /** A message the chat's timeline holds, by its time. */
    fun put(message: Message) {
        val ref = LocalMessageRef.fromTimestamp(message.timestamp)
        messages[ref] = message
    }

    fun message(ref: LocalMessageRef) = messages[ref]

    fun viewModel(ref: LocalMessageRef) = chat()?.let { info ->
        messages[ref]?.let { timeline.messages[ref] = LocalMessage(LocalMessage.Record(it.data, it.timestamp, it.sending)) to ServerMessageRef(info.chatId, it.timestamp) }
        val experiments = ExperimentConfig()
        MessageViewModelFactory(
            ChatInfoProvider(PersistentChat(info.chatInternalId, info.chatId), database, cache, experiments), timeline,
            PinnedMessageReader(), cache, environment, experiments,
            object : MessageViewModelFactory.ExternalOperationsEnabler {
                override fun isEnabledFor(data: MessageData) = true
            },
            ChatBackendConfigReader(), PendingStarsStorage(), ChatRestrictionChecker(BackendConfigBridge(), experiments, environment),
            SdkPreferenceStore(context), PublicReactionsFeatureToggle(), MessageReactionsReporter(analytics),
        ).createForLocalRef(ref)
    }
}

object MessageMenuItemsProviderFactory {
    @JvmStatic fun create(
        context: Provider<out Context>,
        chatRequest: Provider<out ChatRequest>,
        cache: Provider<MessengerCacheStorage>,
        environment: Provider<MessengerEnvironment>,
        analytics: Provider<AnalyticsReporter>,
    ) = Provider { MessageMenuItemsProvider(context.get(), chatRequest.get(), cache.get(), environment.get(), analytics.get()) }
}
