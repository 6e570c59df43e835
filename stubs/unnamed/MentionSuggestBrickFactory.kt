// Stand-in for the chat SDK's MentionSuggestBrickFactory (the rest of the maker's library): a provider that makes the
// built MentionSuggestBrick, each of its constructor's values the first of that type among the providers it is
// given, else the plain stand-in of that type.
package unnamed

import android.app.Activity
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.internal.GetMentionSuggestUseCase
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick
import dagger.internal.Provider

class MentionSuggestBrickFactory private constructor(private val given: Array<out Any?>) : Provider<MentionSuggestBrick> {
    private inline fun <reified T : Any> find(plain: () -> T): T = GivenValues.first(given, T::class.java) ?: plain()

    override fun get() = MentionSuggestBrick(
        find<Activity> { error("no activity") }, find<ChatRequest> { error("no chat request") }, find { CalcCurrentUserWorkflowUseCase() },
        find { GetMentionSuggestUseCase() }, find { GetDisplayUserStatusUseCase() }, javax.inject.Provider { AaeFeature() },
        find { DisplayUserObservable() }, find { MentionSuggestReporter() },
    )

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = MentionSuggestBrickFactory(given)
    }
}
