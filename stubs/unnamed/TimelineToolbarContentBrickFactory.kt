// Stand-in for the chat SDK's TimelineToolbarContentBrickFactory (the rest of the maker's library): a provider that
// makes the chat toolbar's content from the providers it is given, in its constructor's order; where a provider
// gives nothing of that type (its piece waits in pending/), the plain stand-in of the type; its status updater hands
// the chat's info on to the menu controller given after them.
package unnamed

import android.app.Activity
import com.yandex.messaging.internal.GetChatInfoUseCase
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import com.yandex.messaging.ui.timeline.TimelineMenuController
import com.yandex.messaging.ui.timeline.TimelineToolbarContentBrick
import com.yandex.messaging.ui.timeline.TimelineToolbarStatusUpdater
import dagger.internal.Provider

class TimelineToolbarContentBrickFactory private constructor(given: Array<out Any?>) : GivenFactory<Any>(given) {

    override fun get(): Any {
        val statusUpdater = at(3) { TimelineToolbarStatusUpdater(at<TimelineMenuController?>(7) { null }) }
        return TimelineToolbarContentBrick(at<Activity>(0) { error("no activity") }, at(1) { error("no chat request") },
            at(2) { GetChatInfoUseCase() }, Provider { statusUpdater }, at(4) { ChatDisplayObservable() },
            at(5) { CalcCurrentUserWorkflowUseCase() }, at(6) { StatusTextFormatter() })
    }

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = TimelineToolbarContentBrickFactory(given)
    }
}
