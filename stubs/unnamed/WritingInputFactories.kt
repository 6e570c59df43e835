// Stand-in for the chat SDK's generated factories of the writing brick's inputs (the rest of the maker's library):
// the keyboarder, the sticker packs and sticker page, the emoji controller, the writing brick's mention brick and the
// sign-in chain's two account-library parts, each made from the providers it is given (MessengerSdkComponent.8's
// statements); a factory of a built class gives its constructor what the provider at each place gives, or the plain
// value of that type where the piece gives another thing.
package unnamed

import android.content.SharedPreferences
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.input.ChatEmojiController
import com.yandex.messaging.input.util.Keyboarder
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase
import com.yandex.messaging.internal.storage.stickers.GetStickersUseCase
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanel
import com.yandex.messaging.internal.view.stickers.panel.StickerPanelViewController

/** The sticker packs the sticker page lists (the packs are not rebuilt: it holds what it is given). */
class StickerPacksProvider(vararg val given: Any?)

object KeyboarderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { Keyboarder(*it) } }
object GetStickersUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { GetStickersUseCase(*it) } }
object StickerPacksProviderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { StickerPacksProvider(*it) } }
object StickerPanelViewControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { StickerPanelViewController(GivenValues.activity(*it) ?: error("no activity given")) }
}

/** The first commit's ChatEmojiController, from .8's ten inputs in its constructor's order. */
object ChatEmojiControllerFactory {
    @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) {
        ChatEmojiController(
            GivenValues.activity(*it) ?: error("no activity given"), it.at<ChatRequest>(1) { error("no chat request given") },
            it.at<SharedPreferences>(2) { error("no preferences given") }, it.at<StickersActions>(3) { StickersActions { } },
            dagger.Lazy { it.at<StickerPanelViewController>(4) { error("no sticker page given") } },
            it.at<EmojiPanelFactory<EmojiPanel>>(5) { EmojiPanelFactory.create(*it) }, it.at(6) { TypefaceProvider() },
            it.at<AnalyticsReporter>(7) { error("no analytics given") }, it.at<GetChatRightsUseCase>(8) { error("no chat rights given") },
            it.at<CoroutineScopes>(9) { error("no coroutine scopes given") },
        )
    }
}

/** The writing brick's mention brick: the built MentionSuggestBrick, from .8's inputs (its factory finds them by type). */
object InputMentionSuggestBrickFactory { @JvmStatic fun create(vararg given: Any?) = MentionSuggestBrickFactory.create(*given) }

/** .8's LoginHelper and AuthChecker: the account library's parts that AuthProcessor.Wrapper takes (sign-in is not rebuilt). */
object PassportIntentProviderFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PassportIntentProvider() } }
object PassportActivityResultProcessorFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { PassportActivityResultProcessor() } }
