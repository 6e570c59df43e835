/*
 * Shows an inline editor for an existing server message. bindMessage resets the input and binds a
 * ServerMessageRef, and the input is then filled from a saved draft or from the original text that
 * OriginalMessageLoader delivers. The Mesix button moves from Idle to Submit once the original
 * loads, and to Countdown while the edit call runs. A successful edit, a cancel, or submitting
 * unchanged text all invoke cancelCallback, unbind and clear the draft. The emoji panel is built
 * lazily, and the emoji button becomes visible through EmojiInitCallback, which is passed to
 * EmojiCompat in onCreate and onStop.
 */
package com.yandex.messaging.internal.view.input.edit

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.emoji2.text.EmojiCompat
import com.yandex.bricks.BindCallbacks
import com.yandex.bricks.BoundHelper
import com.yandex.bricks.Brick
import com.yandex.bricks.BrickSlotView
import com.yandex.images.ImageManager
import com.yandex.images.utils.ScaleMode
import com.yandex.messaging.Cancelable
import com.yandex.messaging.R
import com.yandex.messaging.input.ChatInputEditText
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.SpannableMessageObservable
import com.yandex.messaging.internal.images.MessengerImageUriHandler
import com.yandex.messaging.internal.view.chat.ChatInputHeightState
import com.yandex.messaging.internal.view.chat.input.InputTextController
import com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick
import com.yandex.messaging.internal.view.input.UnderKeyboardLinearLayout
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanel
import com.yandex.messaging.internal.view.input.mesix.Mesix
import unnamed.AnalyticsReporter
import unnamed.Assertions
import unnamed.BoolFeature
import unnamed.CancelableDelegate
import unnamed.ClipboardAttachesSender
import unnamed.CustomSelectionActionModeCallback
import unnamed.Disposable
import unnamed.DraftController
import unnamed.EmojiInputTarget
import unnamed.ExperimentConfig
import unnamed.FeatureProvider
import unnamed.InputSpanCreator
import unnamed.MainThreadChecker
import unnamed.MarkdownSpan
import unnamed.MaxLengthFilter
import unnamed.MesixListener
import unnamed.RichTextParser
import unnamed.SubscriptionDelegate
import unnamed.ViewShownLogger
import javax.inject.Provider

class EditMessageBrick(
    activity: Activity,
    inputHeightState: ChatInputHeightState,
    originalLoader: OriginalMessageLoader,
    apiCallFactory: EditMessageApiCalls,
    textFormatter: MarkdownSpan,
    spannableMessageObservable: SpannableMessageObservable,
    inputSpanCreator: InputSpanCreator,
    sharedPreferences: SharedPreferences,
    emojiPanelFactory: Provider<EmojiPanel>,
    viewShownLogger: ViewShownLogger,
    private val draftController: DraftController,
    private val imageManager: ImageManager,
    mentionSuggestBrick: MentionSuggestBrick,
    private val analytics: AnalyticsReporter,
    richTextParser: RichTextParser,
    experimentConfig: ExperimentConfig,
    baseMarkdownFeatureToggle: FeatureProvider<BoolFeature>,
    clipboardAttachesSender: ClipboardAttachesSender,
    customSelectionActionModeCallback: CustomSelectionActionModeCallback
) : Brick() {
    /**
     * The draft under edit. It is set only when the loaded original fills an empty input, and
     * nulled on cancel or apply; onDraftChanged saves nothing while it is null.
     */
    private var draft: EditMessageDraft? = null
    private val originalLoader = originalLoader
    private val apiCallFactory = apiCallFactory
    private val textFormatter = textFormatter
    private val spannableMessageObservable = spannableMessageObservable
    private val rootView: View = inflate(activity, R.layout.msg_b_edit_message)
    private val editText: ChatInputEditText = rootView.findViewById(R.id.edit_input)!!
    private val editIcon: ImageView = rootView.findViewById(R.id.messaging_edit_icon)!!
    /**
     * Wraps editText with span and markdown handling; it is attached in onBind and detached in
     * onUnbind.
     */
    private val inputController: InputTextController = InputTextController(
        editText, spannableMessageObservable, inputSpanCreator,
        richTextParser, textFormatter, experimentConfig, baseMarkdownFeatureToggle
    )
    private val originalMessageView: TextView = rootView.findViewById(R.id.messaging_edit_original_text)!!
    private val mesix: Mesix = rootView.findViewById(R.id.chat_mesix)!!
    private val callbacks = BoundMessageCallbacks()
    /**
     * Drives BoundMessageCallbacks; the callbacks read the currently bound ref through key().
     */
    private val boundHelper =
        BoundHelper<ServerMessageRef, Void>(callbacks)
    /**
     * Invoked before unbinding, both when the user cancels and when the edit is applied
     * successfully.
     */
    var cancelCallback: (() -> Unit)? = null
    private val emojiInitCallback: EmojiInitCallback

    init {
        // Edited message text is limited to 4096 characters
        editText.filters = arrayOf<InputFilter>(MaxLengthFilter(4096, activity))
        editText.clipboardAttachesSender = clipboardAttachesSender
        editText.setCustomSelectionActionModeCallback(customSelectionActionModeCallback)
        // Actions from the custom selection menu apply a span over the selected range through the
        // input controller.
        customSelectionActionModeCallback.bind(editText) { start, end, id ->
            inputController.applySpan(start, end, id)
        }
        mesix.setState(Mesix.State.Idle)
        // A click in the Submit state sends the edit, while a click during Countdown clears the
        // pending call and returns to Submit.
        setSubmitClickListener(mesix, Runnable { callbacks.submitEdit() })
        setCountdownClickListener(mesix, Runnable { callbacks.resetToSubmitState() })
        rootView.findViewById<View>(R.id.edit_cancel)!!.setOnClickListener { callbacks.cancelEdit() }

        val input = rootView.findViewById<View>(R.id.input)!!
        // Reports the height from the input's top to the root's bottom; for example, a root 300 px
        // tall with input.top at 120 gives 180.
        rootView.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            inputHeightState.update(bottom - top - input.top)
        }

        rootView.findViewById<BrickSlotView>(R.id.mention_suggest)!!.insertBrick(mentionSuggestBrick)
        mentionSuggestBrick.setInputTextController(inputController)

        val emojiButton: ImageView = rootView.findViewById(R.id.emoji_button)!!
        val emojiPanel: UnderKeyboardLinearLayout = rootView.findViewById(R.id.emoji_panel)!!

        // The button shows the emoji icon while not activated and the keyboard icon while
        // activated; EmojiPanelVisibilityListener flips the activated flag.
        val emojiButtonDrawable = StateListDrawable()
        emojiButtonDrawable.addState(
            intArrayOf(-android.R.attr.state_activated),
            activity.getDrawable(R.drawable.msg_lib_chat_input_emoji)
        )
        emojiButtonDrawable.addState(
            intArrayOf(android.R.attr.state_activated),
            activity.getDrawable(R.drawable.msg_lib_chat_input_keyboard)
        )
        emojiButton.setImageDrawable(emojiButtonDrawable)
        emojiButton.setOnClickListener {
            // The emoji panel content is created lazily on first use
            if (emojiPanel.childCount == 0) {
                val emojiPanel1 = emojiPanelFactory.get()
                emojiPanel1.setInputTarget(EmojiInputTarget(editText))
                emojiPanel.addView(emojiPanel1.view())
            }
            // The same button toggles between the keyboard and the panel: if the panel is shown,
            // the keyboard returns, otherwise the panel opens.
            if (emojiPanel.isShown) {
                editText.showKeyboard()
            } else {
                emojiPanel.show()
            }
        }
        emojiPanel.setSharedPreferences(sharedPreferences)
        emojiPanel.setVisibilityListener(EmojiPanelVisibilityListener(emojiButton))
        // Back hides the panel and returns true so the press is consumed.
        emojiPanel.setOnBackClickListener {
            emojiPanel.hide()
            true
        }

        emojiInitCallback = EmojiInitCallback(emojiButton, this)
        viewShownLogger.logWhenShown(rootView, "edit")
    }

    /**
     * Resetting first keeps text and state from a previous message from leaking into the newly
     * bound one.
     */
    fun bindMessage(serverMessageRef: ServerMessageRef) {
        inputController.reset()
        boundHelper.bind(rootView, serverMessageRef, null)
    }

    /**
     * One object serves as bind callbacks, loader listener and listener for the edit call, so
     * every result lands on the same state. Assigning a new value to a delegated field replaces
     * the previous subscription or call.
     */
    private inner class BoundMessageCallbacks :
        BindCallbacks<ServerMessageRef>,
        OriginalMessageLoader.OriginalMessageListener,
        MesixListener {
        private var messageSubscription: Disposable? by SubscriptionDelegate()
        private var mentionsSubscription: Disposable? by SubscriptionDelegate()
        private var applyCall: Cancelable? by CancelableDelegate()
        /**
         * Holds the original text so submitEdit can detect an edit that changed nothing.
         */
        private var originalText: String? = null

        /**
         * The button goes to Idle and the input is cleared before loading; only the Submit and
         * Countdown states get click handlers here, so nothing can be sent until the original
         * arrives.
         */
        override fun onBind() {
            mesix.setState(Mesix.State.Idle)
            inputController.setText("", 0)
            originalMessageView.text = null
            val ref: ServerMessageRef = boundHelper.key()
            inputController.attach()
            // The load subscription is kept so that onUnbind or a later bind drops it.
            messageSubscription = originalLoader.load(this, ref)
            val attached = boundHelper.isAttached()
            if (!Assertions.isDisabled() && !attached) {
                Assertions.fail("boundHelper should be attached")
            }
        }

        /**
         * Runs on the main thread and releases the pending call, both subscriptions and the input
         * controller.
         */
        override fun onUnbind() {
            MainThreadChecker.check()
            applyCall = null
            messageSubscription = null
            mentionsSubscription = null
            inputController.detach()
        }

        override fun isSameKey(
            prevKey: ServerMessageRef,
            newKey: ServerMessageRef
        ): Boolean {
            return prevKey == newKey
        }

        /**
         * The previous mentions subscription is dropped before the original text is rendered
         * again.
         */
        override fun onOriginalMessageLoaded(message: OriginalMessageLoader.LoadedOriginalMessage) {
            MainThreadChecker.check()
            mentionsSubscription = null
            originalText = message.text()

            // Only fill the input when the user has not typed anything yet
            if (inputController.rawText().toString().isEmpty()) {
                // If no draft exists for this message, a new one is created from the message
                // timestamp and the original text and saved at once, so later changes have a
                // draft to update.
                var draft: EditMessageDraft? = draftController.loadDraft()
                if (draft == null || draft.messageTimestamp != boundHelper.key().timestamp) {
                    draft = EditMessageDraft()
                    draft.messageTimestamp = boundHelper.key().timestamp
                    draft.text = message.text()
                    draftController.saveDraft(draft)
                }
                this@EditMessageBrick.draft = draft
                draft.text?.let {
                    inputController.setText(it, it.length)
                }
            }

            // Submit becomes available only after the original is loaded.
            mesix.setState(Mesix.State.Submit)
            // The formatted original is set as editable so the spannable observer can work on its
            // editableText.
            originalMessageView.setText(textFormatter.format(message.text()), TextView.BufferType.EDITABLE)
            mentionsSubscription = spannableMessageObservable.observe(
                originalMessageView.editableText,
                SpannableMessageObservable.Options.defaults()
            )

            val image = message.image()
            // Messages with an image show a square, center-cropped thumbnail sized by
            // messaging_edit_icon_size; all others show a generic file icon.
            if (image != null) {
                val imageSize =
                    rootView.resources.getDimensionPixelSize(R.dimen.messaging_edit_icon_size)
                imageManager.load(MessengerImageUriHandler.imageUri(image.fileInfo.id2))
                    .height(imageSize).width(imageSize).scaleMode(ScaleMode.CENTER_CROP).into(editIcon)
            } else {
                editIcon.setImageResource(R.drawable.msg_lib_chat_input_file)
            }
        }

        /**
         * Clears the call and returns to Submit so the user can try again.
         */
        override fun onEditFailed() {
            applyCall = null
            mesix.setState(Mesix.State.Submit)
        }

        override fun onEditCancelled() {
            cancelEdit()
        }

        /**
         * Submit is restored only if the brick is still active and the input is enabled.
         */
        fun resetToSubmitState() {
            applyCall = null
            if (isActive() && editText.isEnabled) {
                mesix.setState(Mesix.State.Submit)
            }
        }

        fun submitEdit() {
            MainThreadChecker.check()
            // Returning while a call is pending keeps repeated taps from sending duplicate edits.
            if (!isActive() || applyCall != null) {
                return
            }

            // Trimmed text is compared with the original. For example, original "hi" and input "hi
            // " trim to equal strings, so the edit is cancelled without a call.
            val text = inputController.text().trim()

            // Nothing changed, so there is nothing to send
            if (originalText == text) {
                cancelEdit()
                return
            }

            // The returned call is stored in applyCall, which blocks resubmission until the call
            // fails, is applied, or is reset.
            mesix.setState(Mesix.State.Countdown)
            val ref: ServerMessageRef = boundHelper.key()
            applyCall = apiCallFactory.editMessage(
                this,
                ref,
                text,
                inputController.mentions()
            )
        }

        /**
         * The callback is invoked before unbinding, and the draft is cleared so a later edit does
         * not restore abandoned text.
         */
        fun cancelEdit() {
            cancelCallback?.invoke()
            boundHelper.unbind()
            draft = null
            draftController.clearDraft()
        }

        /**
         * Follows the same teardown as cancelEdit, after clearing the finished call.
         */
        override fun onEditApplied() {
            MainThreadChecker.check()
            applyCall = null
            cancelCallback?.invoke()
            boundHelper.unbind()
            draft = null
            draftController.clearDraft()
        }

        /**
         * Every change is saved to the current draft, so edits survive until cancel or apply clear
         * it.
         */
        override fun onDraftChanged() {
            draft?.let {
                it.text = inputController.text()
                draftController.saveDraft(it)
            }
        }
    }

    override fun getContentView(): View = rootView

    override fun onStop() {
        super.onStop()
        // EmojiCompat.get() requires a configured EmojiCompat, so the callback is handed over only
        // when it is configured.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().unregisterInitCallback(emojiInitCallback)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().registerInitCallback(emojiInitCallback)
        }
    }

    /**
     * Mirrors the panel's visibility into the emoji button's activated state, which selects its
     * icon.
     */
    private class EmojiPanelVisibilityListener(
        private val view: ImageView
    ) : UnderKeyboardLinearLayout.KeyboardVisibilityListener {
        override fun onShown() {
            view.isActivated = true
        }

        override fun onHidden() {
            view.isActivated = false
        }
    }

    // Shows the emoji button once emoji support is ready
    private class EmojiInitCallback(
        private val view: ImageView,
        private val brick: EditMessageBrick
    ) : EmojiCompat.InitCallback() {
        override fun onInitialized() {
            view.visibility = View.VISIBLE
        }

        override fun onFailed(throwable: Throwable?) {
            // Failures are reported to analytics together with the throwable, and the button's
            // visibility is left unchanged.
            brick.analytics.reportError("tech_emoji_initializaition_failed", throwable)
        }
    }
}
