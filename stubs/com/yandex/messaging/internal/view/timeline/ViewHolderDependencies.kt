// Stand-in for the chat SDK's ViewHolderDependencies (the maker's library): what a timeline row
// is given, handed on as constructed.
package com.yandex.messaging.internal.view.timeline

import android.view.ViewGroup
import com.yandex.images.ImageManager
import com.yandex.messaging.internal.SpannableMessageObservable
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.internal.view.timeline.overlay.OverlayHelper
import com.yandex.messaging.internal.view.timeline.translations.MessageTextTranslationHelper
import kotlinx.coroutines.CoroutineScope
import unnamed.AnalyticsReporter
import unnamed.ChatRepository
import unnamed.DisplayUserObservable
import unnamed.ExperimentConfig
import unnamed.FeatureProvider

class ViewHolderDependencies(
    val context: android.content.Context,
    private val authorizationObservable: AuthorizationObservable,
    private val userInfoProvider: DisplayUserObservable,
    private val experimentConfig: ExperimentConfig,
    private val imageManagerProvider: FeatureProvider<ImageManager>,
    private val coroutineScope: CoroutineScope,
    private val analyticsReporter: AnalyticsReporter?,
    private val actionHandler: TimelineActionHandler = TimelineActionHandler(),
) {
    class TranslationHelperFactory {
        fun create(replyHelper: MessageReplyHelper, holder: TimelineViewHolder.MessageStateHolder) =
            MessageTextTranslationHelper()
    }

    class OverlayFactory {
        fun create(itemView: ViewGroup, container: ViewGroup) = OverlayHelper()
    }

    private val viewsHolder = ViewsHolder()

    fun authorizationObservable() = authorizationObservable
    fun userInfoProvider() = userInfoProvider
    fun chatRepository() = ChatRepository()
    fun experimentConfig() = experimentConfig
    fun spannableObservable() = SpannableMessageObservable()
    fun imageManagerProvider() = imageManagerProvider
    fun decorationProvider(): Any? = null
    fun translationHelperFactory() = TranslationHelperFactory()
    fun messageRepoContext(): Any? = null
    fun threadStorage(): Any? = null
    fun coroutineScope() = coroutineScope
    fun overlayFactory() = OverlayFactory()
    fun analyticsReporter() = analyticsReporter
    fun actionHandler() = actionHandler
    fun viewsHolder() = viewsHolder
}
