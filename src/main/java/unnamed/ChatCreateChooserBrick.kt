/*
 * Builds a user picker screen made of a selectable user list, a carousel of the chosen users, an
 * optional toolbar and a create button. List selection changes add items to the carousel or remove
 * them, and clicking a carousel item deselects it in the list. Both the button and the toolbar
 * menu item hand the carousel's current items to the delegate. A keyboard tracker, subscribed only
 * while the brick is attached, hides the button and separator while the keyboard is shown and
 * restores them after it hides.
 */
package unnamed

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.yandex.alicekit.core.permissions.PermissionManager
import com.yandex.bricks.Brick
import com.yandex.bricks.BrickSlot
import com.yandex.bricks.BrickSlotView
import com.yandex.messaging.internal.entities.BusinessItem
import com.yandex.messaging.metrica.MessagingSource
import com.yandex.messaging.ui.usercarousel.UserCarouselBrick
import com.yandex.messaging.ui.usercarousel.UserCarouselHost
import com.yandex.messaging.ui.userlist.UserListConfiguration
import com.yandex.messaging.ui.userlist.UserListWithSearchBrick

class ChatCreateChooserBrick(
    activity: Activity,
    userCarouselBuilder: UserCarouselComponent.Builder,
    userListBuilder: UserListComponent.Builder,
    permissionManager: PermissionManager,
    source: MessagingSource,
    inviteHelper: InviteHelper,
    chatCreateChooserDelegate: ChatCreateChooserDelegate,
    private val toolbarBrick: FeatureProvider<ChatCreateChooserToolbarBrick>,
    configuration: ChatCreateChooserConfiguration
) : Brick() {
    private val rootView: ViewGroup
    private val toolbarSlot: BrickSlotView
    private val userListContainer: View
    private val createChatButton: View
    private val separatorView: View
    private val keyboardController: KeyboardVisibilityTracker
    /**
     * Pixel value of the list's bottom margin, read once in init and written back each time the
     * keyboard hides.
     */
    private val bottomMarginPx: Int

    private val userCarouselBrick: UserCarouselBrick
    private val userListBrick: UserListWithSearchBrick
    private val chatCreateChooserDelegate: ChatCreateChooserDelegate
    override fun getView(): View {
        return rootView
    }

    /**
     * The listener is added here and removed in onBrickDetach, so keyboard changes touch the
     * layout only while the brick is attached.
     */
    override fun onBrickAttach() {
        super.onBrickAttach()
        keyboardController.addListener(keyboardListener)
    }

    override fun onBrickDetach() {
        super.onBrickDetach()
        keyboardController.removeListener(keyboardListener)
    }

    private val keyboardListener = KeyboardVisibilityTracker.Listener { keyboardVisible ->
        if (keyboardVisible) {
            // The menu item is only touched when the toolbar is enabled, because toolbarBrick is
            // attached only in that case in init.
            if (configuration.isToolbarEnabled()) {
                toolbarBrick.get().getMenuItem().setVisible(true)
            }
            // While the keyboard is visible, the button and separator leave the layout and the
            // list's bottom margin is set to 0.
            createChatButton.visibility = View.GONE
            separatorView.visibility = View.GONE
            (userListContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        } else {
            if (configuration.isToolbarEnabled()) {
                toolbarBrick.get().getMenuItem().setVisible(false)
            }
            // Views are restored on the next message loop iteration
            Handler().post {
                // Handler() binds to the calling thread's Looper, so these restores run as a later
                // task on that same thread.
                createChatButton.visibility = View.VISIBLE
                separatorView.visibility = View.VISIBLE
                (userListContainer.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = bottomMarginPx
            }
        }
    }

    init {
        this.chatCreateChooserDelegate = chatCreateChooserDelegate
        rootView = inflate(activity, ChatSearchLayout.msg_b_chat_create_chooser) as ViewGroup
        toolbarSlot = rootView.findViewById<BrickSlotView>(ChatSearchIds.toolbar_slot)!!
        userListContainer = rootView.findViewById<View>(ChatSearchIds.user_list_slot)!!
        createChatButton = rootView.findViewById<View>(ChatSearchIds.create_chat_button)!!
        separatorView = rootView.findViewById<View>(ChatSearchIds.separator)!!
        keyboardController = KeyboardVisibilityTracker(rootView)
        // The margin is read from resources so the restore step can put back exactly the original
        // pixel value.
        bottomMarginPx = userListContainer.resources
            .getDimensionPixelSize(ObserveMode.user_list_bottom_margin)
        userCarouselBrick = userCarouselBuilder
            .listener(object : UserCarouselListener {
                override fun onItemClick(item: BusinessItem) {
                    // Clicking a chosen user in the carousel deselects that same item in the list.
                    userListBrick.deselectItem(item)
                }

                override fun onItemLongClick(item: BusinessItem) {}
            })
            .container(rootView)
            .configuration(UserCarouselConfiguration.Builder().build())
            .host(UserCarouselHost.ContactsChooser)
            .build()
            .brick()
        userListBrick = userListBuilder
            .listener(object : UserListListener {
                override fun onInviteClick() {
                    inviteHelper.showInvite(source)
                }

                override fun onItemClick(item: BusinessItem) {
                    // The list is configured in Selectable mode below, and a plain item click is
                    // treated as an error that throws IllegalStateException.
                    throw IllegalStateException("user list should be selectable and can't call this")
                }

                override fun onItemSelectionChanged(item: BusinessItem, selected: Boolean) {
                    // The carousel mirrors the list's selection: a selected item is added to it
                    // and a deselected one is removed.
                    if (selected) {
                        userCarouselBrick.addItem(item)
                    } else {
                        userCarouselBrick.removeItem(item)
                    }
                }
            })
            .configuration(
                UserListConfiguration(
                    UserListConfiguration.Mode.Selectable,
                    paddingTop = DensityUtils.dpToPx(22),
                    fetchDepartments = true
                )
            )
            .permissionManager(permissionManager)
            .build()
            .brick()
        // The user_list_slot view, already stored as userListContainer, is cast to BrickSlot here.
        // The cast throws ClassCastException if the layout holds a different view type.
        userListBrick.attachTo(rootView.findViewById<View>(ChatSearchIds.user_list_slot) as BrickSlot)
        userCarouselBrick.attachTo(rootView.findViewById<View>(ChatSearchIds.user_carousel_slot) as BrickSlot)
        // With the toolbar disabled, its slot is hidden and its menu item is never used.
        if (configuration.isToolbarEnabled()) {
            toolbarBrick.get().attachTo(toolbarSlot)
            // Returning true marks the menu click as handled after submitting.
            toolbarBrick.get().getMenuItem().setOnMenuItemClickListener { submitSelectedUsers(); true }
        } else {
            toolbarSlot.visibility = View.GONE
        }

        createChatButton.setOnClickListener { submitSelectedUsers() }
    }

    /**
     * Sends the carousel's current items to the delegate as an array. An empty selection is still
     * passed through.
     */
    fun submitSelectedUsers() {
        chatCreateChooserDelegate.onUsersChosen(userCarouselBrick.getSelectedItems().toTypedArray())
    }
}
