/*
 * Adds a sticker page to the base emoji controller and shows it only while the chat's rights allow
 * stickers. When the bottom panel is built, the sticker panel controller gets a listener. That
 * listener sends sticker picks to stickerListener and pack picks to stickersActions. Attaching to
 * the emoji button starts watching the chat rights. Each change in the sticker right stores the
 * flag and reruns updateVisibility, which adds the sticker panel view to the pager or removes it.
 */
package com.yandex.messaging.input

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import com.yandex.messaging.ChatRequest
import dagger.Lazy
import com.yandex.messaging.internal.chat.info.settings.domain.GetChatRightsUseCase
import com.yandex.messaging.internal.view.input.UnderKeyboardLinearLayout
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanel
import com.yandex.messaging.internal.view.stickers.panel.StickerPanelViewController
import com.yandex.messaging.views.KeyboardAwareEmojiEditText
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import unnamed.AnalyticsReporter
import unnamed.CoroutineScopes
import unnamed.EmojiPanelFactory
import unnamed.StickerListener
import unnamed.StickerPanelListener
import unnamed.StickersActions
import unnamed.TypefaceProvider

class ChatEmojiController(
    activity: Activity,
    private val chatRequest: ChatRequest,
    private val sharedPreferences: SharedPreferences,
    private val stickersActions: StickersActions,
    private val stickerPanelViewController: Lazy<StickerPanelViewController>,
    emojiPanelFactory: EmojiPanelFactory<EmojiPanel>,
    typefaceProvider: TypefaceProvider,
    analytics: AnalyticsReporter,
    private val getChatRightsUseCase: GetChatRightsUseCase,
    coroutineScopes: CoroutineScopes,
) : BaseEmojiController(
    activity,
    sharedPreferences,
    emojiPanelFactory,
    typefaceProvider,
    analytics,
    coroutineScopes,
    true,
) {

    /**
     * Receives stickers picked in the panel; while it is null, those picks are silently dropped.
     */
    var stickerListener: StickerListener? = null

    override fun createBottomPanel(): UnderKeyboardLinearLayout {
        stickerPanelViewController.get().apply {
            attachListener(object : StickerPanelListener {
                override fun onStickerSelected(packId: String, stickerId: String) {
                    stickerListener?.onStickerSelected(packId, stickerId)
                }

                override fun onPackSelected(packId: String) {
                    stickersActions.onPackSelected(packId)
                }
            })
        }
        return super.createBottomPanel()
    }

    override fun onAttach(emojiButton: View, text: KeyboardAwareEmojiEditText?) {
        super.onAttach(emojiButton, text)
        // distinctUntilChanged lets only real changes of canSendStickers through, so rights
        // updates that don't touch stickers cause no page refresh. The collector runs in the base
        // class's coroutineScope, so launchIn ties its lifetime to that scope.
        getChatRightsUseCase.execute(chatRequest)
            .map { it.canSendStickers() }
            .distinctUntilChanged()
            .onEach { stickersFlag = it; updateVisibility() }
            .launchIn(coroutineScope)
    }

    override fun updateVisibility() {
        // stickersFlag is compared with true, so a null flag counts as not allowed and the page
        // stays hidden until the first rights value arrives. With no pagerController the call does
        // nothing.
        super.updateVisibility()

        // The sticker page is only offered while stickers are allowed in the chat
        pagerController?.setStickersPage(
            if (stickersFlag == true) stickerPanelViewController.get().panelView() else null
        )
    }
}
