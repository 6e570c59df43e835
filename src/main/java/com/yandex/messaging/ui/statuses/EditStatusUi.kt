/*
 * Inflates the edit-status layout and turns user edits into UserStatus values. bind fills the
 * emoji, the text and the availability switch from the arguments or from defaults. It then adds
 * listeners so that any later change to one of the three calls submitStatus, which reads all of
 * them and reports a status or null through the caller's callback. The text field is a wrapping
 * input held to a filter and a maximum length.
 */
package com.yandex.messaging.ui.statuses

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.yandex.bricks.BrickSlot
import com.yandex.dsl.views.XmlUi
import com.yandex.messaging.domain.statuses.StatusAvailability
import com.yandex.messaging.domain.statuses.UserStatus
import com.yandex.messaging.extension.view.hideKeyboard
import com.yandex.messaging.extension.view.tintBackground
import com.yandex.messaging.views.KeyboardAwareEmojiEditText
import kotlinx.coroutines.launch
import unnamed.AttrRes
import unnamed.ChatSearchIds
import unnamed.ChatSearchLayout
import unnamed.IntegerRes
import unnamed.StatusText
import unnamed.StatusTextFilter
import unnamed.TextInputIds

class EditStatusUi(
    private val activity: Activity
) : XmlUi<ConstraintLayout>(activity, ChatSearchLayout.edit_status) {

    /**
     * Looked up once at construction. toolbar, statusText, resetButton and stubView are public
     * because EditStatusBrick attaches the toolbar, the emoji controller and the remove action to
     * them.
     */
    val toolbar = viewFinder().findViewById<BrickSlot>(ChatSearchIds.edit_status_toolbar)
    val statusText = viewFinder().findViewById<TextView>(ChatSearchIds.edit_status_emoji)
    private val inputLayout = viewFinder().findViewById<TextInputLayout>(ChatSearchIds.edit_status_input_layout)
    private val editText = viewFinder().findViewById<KeyboardAwareEmojiEditText>(ChatSearchIds.edit_status_input)
    private val availabilitySwitch = viewFinder().findViewById<SwitchCompat>(ChatSearchIds.edit_status_switch)
    val resetButton = viewFinder().findViewById<TextView>(ChatSearchIds.edit_status_remove)
    private val container = viewFinder().findViewById<ConstraintLayout>(ChatSearchIds.edit_status_container)
    val stubView = viewFinder().findViewById<ViewStub>(ChatSearchIds.edit_status_emoji_panel_stub)

    fun bind(arguments: EditStatusArguments, onPresetChanged: (UserStatus?) -> Unit) {
        setupFocusListener()
        setupEditText()
        // The fields are filled before any listener is added, so filling them never triggers
        // onPresetChanged.
        arguments.customStatus()?.also { customStatus ->
            statusText.text = customStatus.emoji
            editText.setText(customStatus.text, TextView.BufferType.EDITABLE)
            // The switch is on when notifications are not muted, and the emoji background is
            // tinted when it is off.
            updateTextColor(!customStatus.muteNotifications)
            availabilitySwitch.isChecked = !customStatus.muteNotifications
            resetButton.visibility = View.VISIBLE
        } ?: run {
            availabilitySwitch.isChecked = true
            // Default emoji for a new status. The reset button is hidden because there is nothing
            // to remove.
            statusText.text = "\ud83d\ude03"
            editText.setText(null)
            resetButton.visibility = View.GONE
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Each change re-reads every field through submitStatus, launched in the view
                // tree's lifecycle scope.
                editText.findViewTreeLifecycleOwner()!!.lifecycleScope.launch {
                    submitStatus(onPresetChanged)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        statusText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                statusText.findViewTreeLifecycleOwner()!!.lifecycleScope.launch {
                    submitStatus(onPresetChanged)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Toggling updates the tint first, then submits at once.
        availabilitySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            updateTextColor(isChecked)
            submitStatus(onPresetChanged)
        }
    }

    /**
     * Example: with the switch off, emoji e and text "  hi ", it reports UserStatus(StatusText(e,
     * "hi"), Dnd, true), and with the switch on it reports Default and false. Empty or
     * whitespace-only text reports null.
     */
    private fun submitStatus(submitPresetChanged: (UserStatus?) -> Unit) {
        val isMuteNotifications = !availabilitySwitch.isChecked
        val availability = if (isMuteNotifications) {
            StatusAvailability.Dnd
        } else {
            StatusAvailability.Default
        }
        val text = editText.editableText
        if (text.isNotBlank()) {
            submitPresetChanged.invoke(
                UserStatus(
                    StatusText(statusText.text.toString(), text.toString().trim()),
                    availability,
                    isMuteNotifications
                )
            )
        } else {
            submitPresetChanged(null)
        }
    }

    private fun updateTextColor(isChecked: Boolean) {
        if (isChecked) {
            // Available: clears the tint. Otherwise the do-not-disturb tint attribute is applied
            // to the emoji background.
            statusText.background.colorFilter = null
        } else {
            statusText.tintBackground(AttrRes.status_dnd_tint)
        }
    }

    private fun setupEditText() {
        // Pins the end icon to the top so it stays beside the first line when the text wraps.
        val endIconButton =
            inputLayout.findViewById<CheckableImageButton>(TextInputIds.end_icon)!!
        val layoutParams =
            endIconButton.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.TOP
        endIconButton.layoutParams = layoutParams
        // Lets long text wrap over several lines. The plain text input type, with no multi-line
        // flag, keeps a Done action on the keyboard instead of a newline key.
        editText.isSingleLine = false
        editText.setHorizontallyScrolling(false)
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        val maxLength = activity.resources.getInteger(IntegerRes.status_max_length)
        // StatusTextFilter runs first, then the length cap from resources applies to its result.
        editText.filters = arrayOf(StatusTextFilter(), InputFilter.LengthFilter(maxLength))
    }

    private fun setupFocusListener() {
        // Any focus change on the container, gained or lost, hides the keyboard.
        container.setOnFocusChangeListener { v, hasFocus ->
            if (v != null) {
                v.hideKeyboard()
            }
        }
    }

    companion object
}
