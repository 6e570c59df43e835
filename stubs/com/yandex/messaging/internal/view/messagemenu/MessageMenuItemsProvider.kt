// Stand-in for the chat SDK's message menu items provider (the rest of the maker's library): one chat's
// messages as its timeline holds them (the chat backend can't be had: those the profile's backend stand-in, the
// outgoing message queue, holds for the chat, and those given here), and each message's view model from the
// built MessageViewModelFactory over the chat's info in the profile's cache (put there from the backend's when
// the cache has none).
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
import unnamed.OutgoingMessageQueue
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
    private val backend: OutgoingMessageQueue?,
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
        ?: backend?.chatInfo(chatRequest)?.also { cache.saveChatInfo(chatRequest, it, backend.role(chatRequest)) }

    fun chatId() = chat()?.chatId

    /** The chat's info as the backend gives it, with the user's role in it: the backend keeps both, the profile's cache too. */
    fun putChat(info: ChatInfo, role: String?) {
        backend?.putMember(chatRequest, info.rights, role)
        cache.saveChatInfo(chatRequest, info, role)
    }

    /** A message the chat's timeline holds, by its time. */
    fun put(message: Message) {
        val ref = LocalMessageRef.fromTimestamp(message.timestamp)
        messages[ref] = message
    }

    fun message(ref: LocalMessageRef) = messages[ref] ?: backend?.timeline(chatRequest)?.use { rows ->
        (0 until rows.count()).map(rows::at).firstOrNull { it.serverRef()?.timestamp == ref.timestamp }
            ?.let { Message(it.messageData(), ref.timestamp) }
    }

    fun viewModel(ref: LocalMessageRef) = chat()?.let { info ->
        message(ref)?.let { timeline.messages[ref] = LocalMessage(LocalMessage.Record(it.data, it.timestamp, it.sending)) to ServerMessageRef(info.chatId, it.timestamp) }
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
        backend: Provider<OutgoingMessageQueue>?,
    ) = Provider { MessageMenuItemsProvider(context.get(), chatRequest.get(), cache.get(), environment.get(), analytics.get(), backend?.get()) }
}
