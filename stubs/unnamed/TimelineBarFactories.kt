// Stand-in for the chat SDK's generated factories of the timeline's bars (the rest of the maker's library): the error
// UI, the spam suggest view, use case and brick, the chat metadata brick and the chat banner brick, each made from the
// providers it is given (MessagingSdkComponents' statements); the spam suggest view and use case hold what they are given.
package unnamed

import com.yandex.messaging.internal.view.chat.ChatMetadataBrick
import com.yandex.messaging.ui.timeline.TimelineErrorUi

class SpamSuggestView(vararg val given: Any?)
class GetSpamSuggestUseCase(vararg val given: Any?)

private fun Array<out Any?>.activity() = GivenValues.activity(*this) ?: error("no activity given")

object TimelineErrorUiFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { TimelineErrorUi(it.activity()) } }
object SpamSuggestViewFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SpamSuggestView(*it) } }
object GetSpamSuggestUseCaseFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { GetSpamSuggestUseCase(*it) } }
object SpamSuggestBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { SpamSuggestBrick(it.activity()) } }
object ChatMetadataBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatMetadataBrick(it.activity()) } }
object ChatBannerBrickFactory { @JvmStatic fun create(vararg given: Any?) = GivenFactory(given) { ChatBannerBrick(*it) } }
