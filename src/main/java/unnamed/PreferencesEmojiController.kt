/*
 * Builds an emoji controller on BaseEmojiController, passing every dependency straight through,
 * including the shared preferences it also keeps as a field, and a fixed false as the last base
 * argument.
 */
package unnamed

import android.app.Activity
import android.content.SharedPreferences

import com.yandex.messaging.input.BaseEmojiController
import dagger.internal.Provider
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanel

class PreferencesEmojiController constructor(
    activity: Activity,
    private val sharedPreferences: SharedPreferences,
    emojiPanelFactory: Provider<EmojiPanel>,
    typefaceProvider: TypefaceProvider,
    analytics: AnalyticsReporter,
    coroutineScopes: CoroutineScopes
) : BaseEmojiController(activity, sharedPreferences, emojiPanelFactory, typefaceProvider, analytics, coroutineScopes, false)
