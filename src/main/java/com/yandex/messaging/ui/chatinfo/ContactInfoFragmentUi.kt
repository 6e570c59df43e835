/*
 * Builds the contact info screen. The init block inflates a prepared layout once and looks up its
 * views by id, exposing them as properties for other code to bind data and click handlers.
 * createView() then stacks the toolbar's root above that inflated content in a vertical LinearLayout.
 * Because createView() reuses the contents view, the init block must have run first, and the same
 * contents view is placed every time.
 */
package com.yandex.messaging.ui.chatinfo

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.yandex.bricks.BrickSlotView
import com.yandex.bricks.BrickSlotWrapper
import com.evraro.visum.ui.LayoutUi
import com.yandex.dsl.views.applyDimen
import com.yandex.dsl.views.layouts.LinearLayoutBuilder
import com.yandex.messaging.R
import com.yandex.messaging.internal.avatar.AvatarImageView
import com.yandex.messaging.ui.toolbar.ToolbarUi
import com.yandex.messaging.views.AppCompatEmojiTextView

import unnamed.UiContext
import unnamed.GapsAdapter
import unnamed.SpacingItemDecoration
import unnamed.ViewCreationListener
import unnamed.dpToPx
import unnamed.wrapContextWithTheme

/**
 * The passed ToolbarUi supplies both the toolbar exposed here and the root view placed at the top
 * of the layout.
 */
class ContactInfoFragmentUi(activity: Activity, toolbarUi: ToolbarUi) : LayoutUi<ViewGroup>(activity) {
    val avatar: AvatarImageView
    val brickSlot: BrickSlotWrapper
    val audioCall: TextView
    val blockContact: TextView
    val commonFiles: TextView
    private val contents: LinearLayout
    val contactName: AppCompatEmojiTextView
    val editContact: TextView
    val findInHistory: TextView
    val list: RecyclerView
    val mediaBrowser: TextView
    val onlineStatus: TextView
    val report: TextView
    val shareContact: TextView
    val showNotifications: SwitchCompat
    val starsList: TextView
    val statusInfo: AppCompatEmojiTextView
    private val toolbarUi: ToolbarUi
    val videoCall: TextView
    val writeMessage: TextView
    val toolbar: Toolbar

    init {
        this.toolbarUi = toolbarUi
        // The inflater comes from a theme-wrapped context. A null parent and attachToRoot false
        // leave the inflated view detached, so createView() can add it to the builder later.
        val inflater = wrapContextWithTheme(ctx, 0).getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflated: View = inflater.inflate(R.layout.msg_f_chat_info_ui, null as ViewGroup?, false)
        // The UI itself may want to be notified about the views it creates
        val self: Any = this
        // The same hook runs for the builder in createView(), so a listener sees both the inflated
        // content and the outer container.
        if (self is ViewCreationListener) {
            self.onViewCreated(inflated)
        }
        // The layout's root must be a LinearLayout, otherwise this cast throws.
        contents = inflated as LinearLayout
        toolbar = toolbarUi.toolbar
        showNotifications = contents.findViewById(R.id.show_notifications)!!
        avatar = contents.findViewById(R.id.contact_avatar)!!
        statusInfo = contents.findViewById(R.id.contact_status_info)!!
        findInHistory = contents.findViewById(R.id.find_in_history)!!
        contactName = contents.findViewById(R.id.contact_name)!!
        onlineStatus = contents.findViewById(R.id.contact_online_status)!!
        // The list starts hidden and does not run its own nested scrolling. Items are spaced 8 dp
        // apart, converted to pixels for the decoration.
        list = contents.findViewById<RecyclerView>(R.id.list)!!.apply {
            isNestedScrollingEnabled = false
            addItemDecoration(SpacingItemDecoration(dpToPx(8)))
            adapter = GapsAdapter()
            visibility = View.GONE
        }
        commonFiles = contents.findViewById(R.id.common_files)!!
        writeMessage = contents.findViewById(R.id.write_message)!!
        audioCall = contents.findViewById(R.id.audio_call)!!
        videoCall = contents.findViewById(R.id.video_call)!!
        editContact = contents.findViewById(R.id.edit_contact)!!
        mediaBrowser = contents.findViewById(R.id.media_browser)!!
        shareContact = contents.findViewById(R.id.share_contact)!!
        starsList = contents.findViewById(R.id.stars_list)!!
        report = contents.findViewById(R.id.report)!!
        blockContact = contents.findViewById(R.id.block_contact)!!
        // The brick slot view is wrapped so other code can mount a brick into it.
        brickSlot = BrickSlotWrapper(contents.findViewById<BrickSlotView>(R.id.brick_slot)!!)
    }

    /**
     * Builds the screen root. Orientation 1 is vertical, so children stack top to bottom in the
     * order they are added.
     */
    override fun UiContext.createView(): LinearLayout {
        val parentContext = this.ctx
        val context = wrapContextWithTheme(parentContext, 0)
        val builder = LinearLayoutBuilder(context, 0, 0)
        if (this is ViewCreationListener) {
            this.onViewCreated(builder)
        }
        builder.setOrientation(1)
        builder.addChild(toolbarUi.root)
        // Applies the toolbar_container_width dimension resource to the toolbar's container.
        applyDimen(toolbarUi.container, R.dimen.toolbar_container_width)
        with(builder) {
            contents.invoke {
                // The params are created as WRAP_CONTENT and then set to MATCH_PARENT, so the
                // contents span the full width and take the height left below the toolbar.
                layoutParams = (builder.createLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) as LinearLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
        return builder
    }
}
