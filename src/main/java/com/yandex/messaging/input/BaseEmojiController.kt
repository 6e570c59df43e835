/*
 * Manages the emoji button beside a message input and the under-keyboard bottom panel it toggles.
 * onAttach wires the button and starts EmojiCompat loading. The first click inflates the panel
 * from the ViewStub, which creates the PagerController that later receives a lazily built
 * EmojiPanel. updateVisibility is the central gate: it shows the button only when stickers are
 * marked visible and emoji or sticker state allows it, and otherwise hides the button and closes
 * the panel. setBottomPanelStub must come before the first click, and onDetach closes the panel
 * and drops any pending EmojiCompat callback.
 */
package com.yandex.messaging.input

import android.app.Activity
import android.content.SharedPreferences
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import dagger.internal.Provider
import androidx.emoji2.text.EmojiCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.yandex.messaging.internal.view.input.UnderKeyboardLinearLayout
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanel
import com.yandex.messaging.views.KeyboardAwareEmojiEditText
import kotlinx.coroutines.cancel
import unnamed.AnalyticsReporter
import unnamed.Assertions
import unnamed.CoroutineScopes
import unnamed.EditTextEmojiTarget
import unnamed.PagerController
import unnamed.R
import unnamed.TextViewEmojiTarget
import unnamed.TypefaceProvider

open class BaseEmojiController(
    private val activity: Activity,
    private val sharedPreferences: SharedPreferences,
    private val emojiPanelFactory: Provider<EmojiPanel>,
    private val typefaceProvider: TypefaceProvider,
    private val analytics: AnalyticsReporter,
    coroutineScopes: CoroutineScopes,
    private val isStickersExist: Boolean,
) {

    protected val coroutineScope = coroutineScopes.createScope(true)

    protected var emojiButton: View? = null
        private set
    private var emojiEditText: KeyboardAwareEmojiEditText? = null
    private var bottomPanelStub: ViewStub? = null
    private var bottomPanel: UnderKeyboardLinearLayout? = null
    protected var pagerController: PagerController? = null
        private set
    /**
     * Set once EmojiCompat reports loaded; getEmojiPanel returns null until then.
     */
    private var emojiInitialized = false
    private var initCallback: EmojiCompat.InitCallback? = null
    private var emojiPanel: EmojiPanel? = null
    private var stickersVisible: Boolean = false
    /**
     * Null means sticker availability is not known yet, which blocks updateVisibility entirely
     * while isStickersExist is true; only subclasses can set it.
     */
    protected var stickersFlag: Boolean? = null
    private var stickersEnabled: Boolean = false

    fun setBottomPanelStub(viewStub: ViewStub) {
        bottomPanelStub = viewStub
    }

    fun dismissEmojiPanel() {
        updateBottomPanel()
    }

    /**
     * Builds the panel once and caches it. The input target is the edit text when one was
     * attached, otherwise the button as a TextView with a callback that dismisses the panel.
     * Returns null before emoji loading finishes, so no panel is built too early.
     */
    private fun getEmojiPanel(): EmojiPanel? {
        var emojiPanel = emojiPanel
        if (emojiPanel != null) {
            return emojiPanel
        }
        if (!emojiInitialized) {
            return null
        }
        emojiPanel = emojiPanelFactory.get()
        emojiPanel.setInputTarget(
            emojiEditText?.let {
                EditTextEmojiTarget(it)
            } ?: TextViewEmojiTarget(emojiButton as? TextView) {
                dismissEmojiPanel()
            }
        )
        // Read only here, so a later setStickersEnabledFlag call does not reach a panel that is
        // already built.
        emojiPanel.setStickersEnabled(stickersEnabled)
        this.emojiPanel = emojiPanel
        return emojiPanel
    }

    /**
     * Clears the button's activated state and hides the panel, if it was ever inflated.
     */
    private fun updateBottomPanel() {
        emojiButton?.isActivated = false
        bottomPanel?.apply {
            hide()
            requestLayout()
        }
    }

    /**
     * Must run at most once and only after setBottomPanelStub, or the !! throws; the assertions
     * flag a second call.
     */
    protected open fun createBottomPanel(): UnderKeyboardLinearLayout {
        if (!Assertions.isDisabled() && bottomPanel != null) {
            Assertions.fail("Bottom panel already created")
        }
        if (!Assertions.isDisabled() && pagerController != null) {
            Assertions.fail("Pager view already created")
        }
        val bottomPanel = bottomPanelStub!!.inflate() as UnderKeyboardLinearLayout
        bottomPanel.apply {
            setSharedPreferences(sharedPreferences)
            // Back press closes the panel and reports the event as consumed.
            setOnBackClickListener { updateBottomPanel(); true }
            setVisibilityListener(object : UnderKeyboardLinearLayout.VisibilityListener {
                override fun onShown() {
                    emojiButton?.isActivated = true
                }

                override fun onHidden() {
                    emojiButton?.isActivated = false
                }
            })

            val pager = findViewById<ViewPager>(R.id.pager)
            val tabs = findViewById<TabLayout>(R.id.tabs)

            pagerController = PagerController(activity, sharedPreferences, pager, tabs, typefaceProvider)
        }
        // Rerun so the new pagerController receives the emoji panel view.
        updateVisibility()
        return bottomPanel
    }

    /**
     * The button starts hidden until updateVisibility allows it. A click inflates the panel on
     * first use. If the panel is already shown, the click returns to the keyboard when there is an
     * edit text, or just closes the panel.
     */
    open fun onAttach(emojiButton: View, emojiEditText: KeyboardAwareEmojiEditText? = null) {
        this.emojiButton = emojiButton
        this.emojiEditText = emojiEditText
        emojiButton.visibility = View.GONE
        emojiButton.setOnClickListener {
            val bottomPanel = bottomPanel ?: createBottomPanel().also { bottomPanel = it }
            if (!bottomPanel.isShown) {
                bottomPanel.show()
            } else {
                emojiEditText?.showKeyboard() ?: dismissEmojiPanel()
            }
        }

        initEmoji()
    }

    /**
     * Registers at most one pending callback; a loadState of 1 is taken as already loaded and
     * marks emoji ready at once.
     */
    private fun initEmoji() {
        if (!EmojiCompat.isConfigured()) {
            if (!Assertions.isDisabled()) {
                Assertions.fail("Missing emoji initialization")
            }
            return
        }

        // Repeat attach: a callback is still pending or loading has already succeeded, so only
        // visibility is refreshed.
        if (initCallback != null || emojiInitialized) {
            updateVisibility()
            return
        }

        val emojiCompat = EmojiCompat.get()
        if (emojiCompat.loadState == 1) {
            emojiInitialized = true
            updateVisibility()
            return
        }
        val initCallback = object : EmojiCompat.InitCallback() {
            // On failure emojiInitialized stays false, so the button can show only through the
            // sticker conditions.
            override fun onFailed(throwable: Throwable?) {
                this@BaseEmojiController.initCallback = null
                updateVisibility()
                analytics.reportError("tech_emoji_initializaition_failed", throwable)
            }

            override fun onInitialized() {
                emojiInitialized = true
                this@BaseEmojiController.initCallback = null
                updateVisibility()
            }
        }
        emojiCompat.registerInitCallback(initCallback)
        this.initCallback = initCallback
    }

    /**
     * Unregistering the callback keeps a late EmojiCompat load from updating the views of a
     * detached input.
     */
    fun onDetach() {
        coroutineScope.coroutineContext.cancel()

        dismissEmojiPanel()
        updateVisibility()

        // EmojiCompat.get needs a configured instance, hence the guard.
        if (EmojiCompat.isConfigured()) {
            initCallback?.let { EmojiCompat.get().unregisterInitCallback(it) }
        }
        initCallback = null
    }

    fun setStickersVisibleFlag(stickersVisible: Boolean) {
        this.stickersVisible = stickersVisible
        updateVisibility()
    }

    fun setStickersEnabledFlag(stickersEnabled: Boolean) {
        this.stickersEnabled = stickersEnabled
    }

    /**
     * Example: with isStickersExist true and stickersFlag null, nothing changes. With
     * stickersVisible true, emoji not loaded and stickersFlag true, the button shows. With
     * stickersVisible false, the button hides and the panel closes.
     */
    protected open fun updateVisibility() {
        if (isStickersExist && stickersFlag == null) {
            return
        }
        if (stickersVisible && (emojiInitialized || !isStickersExist || stickersFlag == true)) {
            emojiButton?.visibility = View.VISIBLE
            pagerController?.apply {
                getEmojiPanel()?.let { this.setEmojiPanelView(it.view) }
                if (!stickersVisible) {
                    emojiButton?.visibility = View.GONE
                } else {
                    emojiButton?.visibility = View.VISIBLE
                }
                // Only takes effect once the panel exists: it shows the stickers category tab when
                // stickers exist and hides it otherwise.
                emojiPanel?.view?.findViewById<View>(R.id.stickers_category)?.setVisibility(
                    if (isStickersExist) View.VISIBLE else View.GONE
                )
            }
        } else {
            emojiButton?.visibility = View.GONE
            dismissEmojiPanel()
        }
    }
}
