// Stand-in for the chat SDK's ProgressUiFactory (the rest of the maker's library): a provider that makes ProgressUi from what the providers give.
package unnamed

import dagger.internal.Provider
import android.app.Activity
import com.yandex.messaging.ui.auth.ProgressUi
class ProgressUiFactory private constructor(private val a0: Provider<Activity>) : Provider<ProgressUi> {
    override fun get(): ProgressUi = ProgressUi(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Activity>) = ProgressUiFactory(a0)
    }
}
