// Stand-in for the chat SDK's ChatTimelineAdapterFactory (the rest of the maker's library): a provider that makes the
// built ChatTimelineAdapter, in its constructor's order from the providers it is given where they give that type,
// else the plain stand-in of it (rows of the message cursor shown as text, each stored link span a URL span on it, no
// thread headers, no buttons row, calls and meetings off); the profile's timeline items it is given (eighth) feed it the chat and its messages.
package unnamed

import android.app.Activity
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.images.ImageManager
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.internal.backendconfig.BackendConfigBridge
import com.yandex.messaging.internal.storage.TimelineChanges
import com.yandex.messaging.internal.view.timeline.ChatTimelineAdapter
import com.yandex.messaging.internal.view.timeline.TimelineCursorAdapter
import com.yandex.messaging.internal.view.timeline.TimelineViewHolder
import com.yandex.messaging.internal.view.timeline.ViewHolderDependencies
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsAdapter
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsViewHolder
import com.yandex.messaging.telemost.TelemostController
import dagger.internal.Provider
import kotlinx.coroutines.MainScope

internal class ChatTimelineAdapterFactory private constructor(given: Array<out Any?>) : GivenFactory<ChatTimelineAdapter>(given) {

    private fun dependencies(parent: ViewGroup) = ViewHolderDependencies(
        parent.context, AuthorizationObservable(), DisplayUserObservable(), ExperimentConfig(), { ImageManager() }, MainScope(), null
    )

    private fun row(parent: ViewGroup): TimelineViewHolder = object : TimelineViewHolder(TextView(parent.context), dependencies(parent)) {
        override fun bind(data: MessageCursor, updateState: State) {
            super.bind(data, updateState)
            (itemView as TextView).text = data.messageData().let { message ->
                SpannableString(message.text.orEmpty()).apply {
                    message.textSpans?.filter { it.end <= length }?.forEach { setSpan(URLSpan(it.strUri), it.start, it.end, 0) }
                }
            }
        }
    }

    override fun get(): ChatTimelineAdapter {
        val chatRequest = at<ChatRequest>(6) { error("no chat request") }
        val adapter = ChatTimelineAdapter(
            at(0) { MessagesPlaceholderLoader() }, at(1) { ViewHolderFactory { ButtonsViewHolder(dependencies(it)) } },
            at(2) { TimelineCursorAdapter { _, _ -> error("no thread rows") } }, at(3) { TimelineCursorAdapter { parent, _ -> row(parent) } },
            at(4) { ButtonsAdapter {} }, at(5) { javax.inject.Provider { MessageSelectionModel() } }, chatRequest,
            at(7) { ChatRestrictionChecker(BackendConfigBridge(), ExperimentConfig(), MessengerEnvironment.PRODUCTION) },
            at(8) { CallHelper() }, at(9) { TelemostController.MeetingsInteractor() }, at(10) { ChatTimelineViewHolderDependencies() },
        )
        (GivenValues.at(given, 7) as? OutgoingMessageQueue)?.observe(chatRequest) { chat, messages ->
            adapter.setChatInfo(chat)
            adapter.applyContentChanges(messages, TimelineChanges().apply { add(TimelineChanges.fullChange()) }, null)
        }
        return adapter
    }

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatTimelineAdapterFactory(given)
    }
}
