// Stand-in for the chat SDK's TimelineFragmentViewControllerFactory (the rest of the maker's library): a provider
// that makes the timeline screen's view controller from the providers it is given, in its constructor's order;
// where a provider gives nothing of that type (its piece waits in pending/), the plain stand-in of the type: the
// bricks as plain views, a router that goes nowhere (the SDK's other screens wait), no meeting parts (calls are off).
package unnamed

import android.app.Activity
import com.yandex.messaging.domain.chat.IsOrganizationUpdateAvailableUseCase
import com.yandex.messaging.domain.chat.UpdateOrganizationUseCase
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.input.InputDispatcherBrick
import com.yandex.messaging.internal.GetMentionSuggestUseCase
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import com.yandex.messaging.internal.view.chat.ChatMetadataBrick
import com.yandex.messaging.internal.view.chat.ChatPinnedMessageBrick
import com.yandex.messaging.internal.view.chat.ChatTranslatorBrick
import com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick
import com.yandex.messaging.internal.view.timeline.ChatTimelineViewController
import com.yandex.messaging.telemost.TelemostController
import com.yandex.messaging.ui.calls.LegacyCallIndicationBrick
import com.yandex.messaging.ui.settings.ChooseOrganizationBrick
import com.yandex.messaging.ui.statuses.ChatDndWarningBrick
import com.yandex.messaging.ui.timeline.TimelineErrorUi
import com.yandex.messaging.ui.timeline.TimelineFragmentViewController
import com.yandex.messaging.ui.timeline.TimelineToolbarUi
import com.yandex.messaging.ui.timeline.TimelineUserActions
import dagger.internal.Provider

internal class TimelineFragmentViewControllerFactory private constructor(given: Array<out Any?>) : GivenFactory<Any>(given) {

    /**
     * The Router passed at position 4 is a java.lang.reflect.Proxy whose every method does nothing
     * and returns null, the TelemostController.ChatUiComponent at position 28 gives no menu or
     * sticker brick, and many of the at() lambdas build bricks from the activity alone. A
     * Dagger-generated factory would instead pass what each of its providers gives, in constructor
     * order.
     */
    override fun get(): Any {
        val activity = at<Activity>(0) { error("no activity") }
        return TimelineFragmentViewController(
            activity, at(1) { error("no chat request") }, at(2) { error("no timeline ui") }, at(3) { ViewShownLogger() },
            at(4) { java.lang.reflect.Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, _ -> null } as Router },
            at(5) { TimelinePositionScroller() }, at(6) { ChatTimelineViewController(activity) }, at(7) { TimelineErrorUi(activity) },
            at(8) { SpamSuggestBrick(activity) }, at(9) { SearchToolbarBrick(activity) }, at(10) { ChatPinnedMessageBrick(activity) },
            at(11) { ChatTranslatorBrick(activity) }, at(12) { AudioPlayerBrick(activity) }, at(13) { ChatMetadataBrick(activity) },
            at(14) { DeleteMessageBrick(activity) }, at(15) { CallSmallIndicationBrick(activity) },
            at(16) { LegacyCallIndicationBrick(activity) }, at(17) { error("no toolbar content") },
            Provider { at<TimelineToolbarUi>(18) { error("no toolbar") } }, at(19) { JoinSuggestBrick(activity) },
            at(20) { InputDispatcherBrick(activity) }, at(21) { ChatDndWarningBrick(activity) },
            at(22) { MentionSuggestBrick(activity, at(1) { error("no chat request") }, CalcCurrentUserWorkflowUseCase(), GetMentionSuggestUseCase(),
                GetDisplayUserStatusUseCase(), Provider { AaeFeature() }, DisplayUserObservable(), MentionSuggestReporter()) },
            at(23) { TimelineUserActions() }, at(24) { InputRequiredActions() }, at(25) { IsOrganizationUpdateAvailableUseCase() },
            at(26) { ChooseOrganizationBrick(activity) }, at(27) { UpdateOrganizationUseCase() },
            at(28) { object : TelemostController.ChatUiComponent {
                override fun menuBrick() = null
                override fun stickerBrick() = null
            } }, at(29) { Scopes() })
    }

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = TimelineFragmentViewControllerFactory(given)
    }
}
