// Stand-in for the chat SDK's AuthorizedActivityBrickFactory (the rest of the maker's library): a provider that makes AuthorizedActivityBrick from what the providers give.
package unnamed

import dagger.internal.Provider
import android.app.Activity
import android.os.Bundle
import com.yandex.messaging.ui.auth.AuthorizedActivityBrick
import com.yandex.messaging.ui.auth.AutologinAccountChooser
import com.yandex.messaging.ui.auth.ProgressUi
class AuthorizedActivityBrickFactory private constructor(private val a0: Provider<ProgressUi>, private val a1: Provider<Activity>, private val a2: Provider<AuthUiDelegate>, private val a3: Provider<*>, private val a4: Provider<*>, private val a5: Provider<AutologinAccountChooser>, private val a6: Provider<*>, private val a7: Provider<Bundle>, private val a8: Provider<Bundle>) : Provider<AuthorizedActivityBrick> {
    override fun get(): AuthorizedActivityBrick = AuthorizedActivityBrick(a0.get(), a1.get(), a2.get(), a3.get(), a4.get(), a5.get(), a6.get(), a7.get(), a8.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ProgressUi>, a1: Provider<Activity>, a2: Provider<AuthUiDelegate>, a3: Provider<*>, a4: Provider<*>, a5: Provider<AutologinAccountChooser>, a6: Provider<*>, a7: Provider<Bundle>, a8: Provider<Bundle>) = AuthorizedActivityBrickFactory(a0, a1, a2, a3, a4, a5, a6, a7, a8)
    }
}
