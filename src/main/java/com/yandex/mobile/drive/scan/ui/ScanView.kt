/*
 * Binds the scan screen layout: it looks up the views once, exposes their click streams, and
 * switches between capture and confirm states by moving and fading panels. System insets arrive
 * through the root's listener and are stored in topInset and bottomInset, which setConfirmState
 * adds to the panel offsets. The listener reapplies the current state without animation, so
 * offsets follow inset changes. Delayed work runs in a MainScope that only cancelScope ends, so
 * the owner should call it when the screen goes away.
 */
package com.yandex.mobile.drive.scan.ui

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.core.view.updateLayoutParams
import com.yandex.mobile.drive.extensions.awaitEnd
import com.yandex.mobile.drive.view.Loader
import com.yandex.mobile.drive.view.clicks
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PermissionPanel
import unnamed.R
import unnamed.applyBottomMargin
import unnamed.applyTopInsets
import unnamed.beginAutoTransition
import unnamed.setupInsetsListener
import unnamed.systemInsets

class ScanView(
        root: View,
        permissionMessage: String?
) {

    private val context = root.context
    private val loader = root.findViewById<Loader>(R.id.loader)!!
    val previewView = root.findViewById<PreviewView>(R.id.preview_view)!!
    private val shutterButton: View = root.findViewById(R.id.shutter_button)!!

    private val flashButton: View = root.findViewById(R.id.flash_button)!!
    private val cancelButton: View = root.findViewById(R.id.cancel_button)!!
    private val galleryButton: View = root.findViewById(R.id.gallery_button)!!
    private val changeCameraButton: View = root.findViewById(R.id.change_camera_button)!!
    private val confirmPanel: View = root.findViewById(R.id.confirm_panel)!!
    private val hint: View = root.findViewById(R.id.hint)!!

    private val permissionPanel = PermissionPanel(root.findViewById(R.id.permission_panel)!!)

    private val scanControlsPanel: View = root.findViewById(R.id.scan_controls_panel)!!
    private val scanCaptionPanel: View = root.findViewById(R.id.scan_caption_panel)!!
    private val pictureView: ImageView = root.findViewById(R.id.picture_view)!!
    private val bottomPanel: ViewGroup = root.findViewById(R.id.bottom_panel)!!
    private val captionPanel: ViewGroup = root.findViewById(R.id.caption_panel)!!
    private val title: TextView = root.findViewById(R.id.title)!!
    private val subtitle: TextView = root.findViewById(R.id.subtitle)!!
    private val patternView: CameraPatternView = root.findViewById(R.id.pattern_view)!!

    private var flashOn = false

    /**
     * Last state passed to setConfirmState; the insets listener reuses it when reapplying offsets.
     */
    private var confirmMode = false

    /**
     * System insets in pixels, zero until the listener first fires.
     */
    private var topInset: Int = 0
    private var bottomInset: Int = 0

    /**
     * Shown or hidden together by showCaption and setPreviewMode; fadeOutControls and showControls
     * touch only the first three, not patternView.
     */
    private val controlViews = listOf(
        bottomPanel,
        scanCaptionPanel,
        scanControlsPanel,
        patternView
    )

    val backClicks = cancelButton.clicks()
    val galleryClicks = galleryButton.clicks()
    val closeClicks = confirmPanel.clicks()
    val flashClicks = flashButton.clicks()
    val shutterClicks = shutterButton.clicks()
    val switchClicks = permissionPanel.switchButton.clicks()
    val confirmClicks = permissionPanel.confirmButton.clicks()
    val hintClicks = hint.clicks()

    /**
     * Main-thread scope for the delayed subtitle reveal; once cancelScope cancels its context,
     * later launches in it do not run.
     */
    private val scope = MainScope()

    init {
        loader.start()
        permissionPanel.setMessage(permissionMessage)

        scanCaptionPanel.applyTopInsets()
        // The bottom panel's height becomes this dimension plus the bottom inset; for example, 200
        // px plus a 48 px navigation bar gives 248 px.
        val subtitlePadding = context.resources.getDimensionPixelSize(R.dimen.bottom_panel_height)
        root.setupInsetsListener { _, insets, _ ->
            bottomInset = insets.systemInsets.bottom
            topInset = insets.systemInsets.top
            bottomPanel.updateLayoutParams {
                height = subtitlePadding + bottomInset
            }
            // Reapplied without animation so the translations include the new insets at once.
            setConfirmState(confirmMode, false)
        }

        captionPanel.applyBottomMargin()
        scanControlsPanel.applyTopInsets()
        permissionPanel.rootView.applyTopInsets()
    }

    /**
     * Alpha is reset because dismissHint leaves it at zero.
     */
    fun showHint() {
        hint.alpha = 1f
        hint.visibility = View.VISIBLE
    }

    fun showPicture(picture: Bitmap) {
        pictureView.setImageBitmap(picture)
        pictureView.visibility = View.VISIBLE
    }

    private fun showConfirmPanel() {
        confirmPanel.visibility = View.VISIBLE
        loader.visibility = View.GONE
    }

    fun hideConfirmPanel() {
        confirmPanel.visibility = View.GONE
        loader.visibility = View.VISIBLE
    }

    fun showConfirm() {
        setConfirm(true)
    }

    /**
     * Returns to capture state: leaves confirm mode, sets new captions with the subtitle hidden,
     * hides the captured picture, and shows the preview and controls.
     */
    fun showCaption(captionName: String, scanHint: String?, pattern: CameraPattern?) {
        setConfirm(false)
        setCaptions(captionName, scanHint, pattern)
        pictureView.visibility = View.GONE
        previewView.visibility = View.VISIBLE
        controlViews.forEach { it.visibility = View.VISIBLE }
    }

    fun setPreviewMode(preview: Boolean) {
        previewView.visibility = if (preview.not()) View.VISIBLE else View.GONE
        controlViews.forEach { it.visibility = if (preview.not()) View.VISIBLE else View.GONE }

        if (preview) {
            permissionPanel.show()
        } else {
            permissionPanel.hide()
        }
    }

    fun setShutterVisible(showShutter: Boolean) {
        shutterButton.visibility = if (showShutter) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setFlashOn(flashOn: Boolean) {
        this.flashOn = flashOn
        flashButton.setBackgroundResource(if (flashOn) R.drawable.flash_on else R.drawable.flash_off)
    }

    fun setFlashVisible(visible: Boolean) {
        flashButton.visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun cancelScope() {
        scope.coroutineContext.cancel()
    }

    /**
     * Starts all three fades together but waits, via awaitEnd, only on the scanControlsPanel
     * animation.
     */
    suspend fun fadeOutControls() {
        bottomPanel.animate().alpha(0f)
        scanCaptionPanel.animate().alpha(0f)
        scanControlsPanel.animate().alpha(0f).awaitEnd()
    }

    fun showControls() {
        bottomPanel.animate().alpha(1f)
        scanCaptionPanel.animate().alpha(1f)
        scanControlsPanel.animate().alpha(1f)
    }

    /**
     * Returns early when the hint is not visible; otherwise it fades the hint out and sets it
     * INVISIBLE at the end, so showHint can bring it back.
     */
    fun dismissHint() {
        if (hint.visibility != View.VISIBLE) {
            return
        }

        hint.animate()
                .alpha(0f)
                .withEndAction { hideHint() }
    }

    private fun hideHint() {
        hint.visibility = View.INVISIBLE
    }

    /**
     * Moves the panels with animation and fades the pattern overlay out in confirm state or back
     * in otherwise; leaving confirm state also schedules the subtitle reveal.
     */
    private fun setConfirm(confirm: Boolean) {
        setConfirmState(confirm, true)
        patternView.animate()
                .setDuration(350)
                .alpha(if (confirm) 0f else 1f)

        if (!confirm) {
            showConfirmPanel()
            // Reveal the subtitle after a short delay, if there is one
            scope.launch {
                // The text is checked only after the delay, so a later setCaptions call decides
                // the result; each call launches its own coroutine.
                delay(1500)
                if (subtitle.text.isNullOrEmpty()) {
                    return@launch
                }
                // Starts an automatic transition on the bottom panel so the subtitle appears
                // animated.
                bottomPanel.beginAutoTransition()
                subtitle.visibility = View.VISIBLE
            }
        }
    }

    private fun setCaptions(type: String?, scanHint: String?, pattern: CameraPattern?) {
        title.text = type
        subtitle.text = scanHint
        // Always reset to GONE here; only the delayed coroutine in setConfirm shows it again.
        subtitle.visibility = View.GONE
        patternView.setPattern(pattern)
    }

    /**
     * Computes three vertical offsets from dimension resources plus insets. In confirm state the
     * caption offset gains topInset and the bottom panel moves up; otherwise the controls offset
     * gains topInset and the bottom panel returns to 0.
     */
    private fun setConfirmState(confirm: Boolean, animated: Boolean) {
        confirmMode = confirm
        val resources = context.resources
        val controlsTranslation =
                if (confirmMode) {
                    resources.getDimension(R.dimen.scan_controls_confirm_offset)
                } else {
                    resources.getDimension(R.dimen.scan_controls_offset) + topInset
                }
        val captionTranslation =
                if (confirmMode) {
                    resources.getDimension(R.dimen.scan_caption_confirm_offset) + topInset
                } else {
                    resources.getDimension(R.dimen.scan_caption_offset)
                }
        // With a 200 px panel height and a 48 px bottom inset, this gives -248 px, shifting the
        // panel up by its full height.
        val panelTranslation =
                if (confirmMode) {
                    -(resources.getDimension(R.dimen.bottom_panel_height) + bottomInset)
                } else {
                    0f
                }

        if (animated) {
            scanControlsPanel.animate().setDuration(350).translationY(controlsTranslation)
            scanCaptionPanel.animate().setDuration(350).translationY(captionTranslation)
            bottomPanel.animate().setDuration(350).translationY(panelTranslation)
        } else {
            // Cancelling the running animator first stops it from overwriting the values set
            // directly.
            scanControlsPanel.animate().cancel()
            scanControlsPanel.translationY = controlsTranslation
            scanCaptionPanel.animate().cancel()
            scanCaptionPanel.translationY = captionTranslation
            bottomPanel.animate().cancel()
            bottomPanel.translationY = panelTranslation
        }

        // The shutter stops taking clicks while in confirm state.
        shutterButton.isClickable = !confirm
    }
}
