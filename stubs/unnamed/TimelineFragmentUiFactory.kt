// Stand-in for the chat SDK's TimelineFragmentUiFactory (the rest of the maker's library): a provider that makes the
// timeline screen's layout for the activity and with the toolbar its two providers give.
package unnamed

import android.app.Activity
import com.yandex.messaging.ui.timeline.TimelineFragmentUi
import com.yandex.messaging.ui.timeline.TimelineToolbarUi
import dagger.internal.Provider

class TimelineFragmentUiFactory private constructor(private val activity: javax.inject.Provider<*>, private val toolbar: javax.inject.Provider<*>) : Provider<Any> {
    override fun get(): Any = TimelineFragmentUi(activity.get() as Activity, toolbar.get() as TimelineToolbarUi)

    companion object {
        @JvmStatic
        fun create(activity: javax.inject.Provider<*>, toolbar: javax.inject.Provider<*>) = TimelineFragmentUiFactory(activity, toolbar)
    }
}
