// Stand-in for the chat SDK's PreferencesEmojiControllerFactory (the rest of the maker's library): a provider that makes
// the built PreferencesEmojiController from the providers it is given, in its constructor's order (the emoji panel's
// provider handed on as it is); where a provider gives nothing of that type, the plain stand-in: the activity's own
// preferences, a typeface provider, the SDK's reporter and scopes made from what was given.
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanel
import dagger.internal.Provider

class PreferencesEmojiControllerFactory private constructor(given: Array<out Any?>) : GivenFactory<PreferencesEmojiController>(given) {

    @Suppress("UNCHECKED_CAST")
    override fun get(): PreferencesEmojiController {
        val activity = at<Activity>(0) { error("no activity") }
        return PreferencesEmojiController(activity, at<SharedPreferences>(1) { activity.getPreferences(Context.MODE_PRIVATE) },
            given[2] as Provider<EmojiPanel>, at(3) { TypefaceProvider() },
            at(4) { AnalyticsReporter(activity, HostAnalytics(object : SdkLogger {})) },
            at(5) { CoroutineScopes(at(5) { CoroutineDispatchers(android.os.Looper.getMainLooper(), android.os.Looper.getMainLooper()) }) })
    }

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = PreferencesEmojiControllerFactory(given)
    }
}
