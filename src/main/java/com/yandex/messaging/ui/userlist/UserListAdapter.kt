/*
 * Drives a RecyclerView list of users, groups, departments and fixed rows (request contacts,
 * invite, empty), with per-row selection, disabled rows and member menus. submitItems replaces the
 * list, passes it to the differ together with this adapter, publishes it to itemsState and
 * recomputes whether every selectable row is selected. The adapter owns the selected and disabled
 * uuid sets: view holders read them when bound, and toggleSelection changes them on clicks and
 * reports each change to the Listener and the UserListDelegate. User rows hold their display data
 * and status subscriptions only while attached or resumed, and drop them on detach or pause. View
 * types are shifted by viewTypeOffset, so onCreateViewHolder subtracts it before matching a Type.
 */
package com.yandex.messaging.ui.userlist

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil

import com.yandex.bricks.BrickViewHolder
import com.yandex.messaging.contacts.PermissionState
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.extension.view.setEndDrawable
import com.yandex.messaging.extension.view.setVisible
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.avatar.AvatarImageView
import com.yandex.messaging.internal.avatar.GroupAvatarProvider
import com.yandex.messaging.internal.entities.BusinessItem
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import com.yandex.messaging.user.GetUserOnlineStatusUseCase

import java.util.HashSet

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import unnamed.AccessibilityUtils
import unnamed.Assertions
import unnamed.ChangeRoleMenuIds
import unnamed.ChatSearchIds
import unnamed.ChatSearchLayout
import unnamed.ChatSearchPlurals
import unnamed.ColorRes
import unnamed.DispatcherProvider
import unnamed.DisplayUserObservable
import unnamed.DisplayUserStatus
import unnamed.EmojiDrawable
import unnamed.ExperimentConfig
import unnamed.FeatureProvider
import unnamed.GetDisplayStatusTextUseCase
import unnamed.ItemsDiffer
import unnamed.ListUtils
import unnamed.MemberMenuProvider
import unnamed.ObserveMode
import unnamed.RequestContactsViewHolder
import unnamed.StatusesToggle
import unnamed.Subscription
import unnamed.UserDataListener
import unnamed.UserDisplayData
import unnamed.UserListDelegate
import unnamed.dpToPx
import unnamed.dpToPxFloat
import unnamed.getColorCompat
import unnamed.getDrawableCompat
import unnamed.isMembersCountEnabled

/**
 * Mode, workflow flag, menu providers and view type offset are copied out of userListConfiguration
 * into vals at construction, so later changes to that configuration do not reach an existing
 * adapter.
 */
class UserListAdapter(
    activity: Activity,
    private val displayUserObservable: DisplayUserObservable,
    private val userListDelegate: UserListDelegate,
    private val getUserOnlineStatusUseCase: GetUserOnlineStatusUseCase,
    private val getDisplayUserStatusUseCase: GetDisplayUserStatusUseCase,
    private val getDisplayStatusTextUseCase: GetDisplayStatusTextUseCase,
    private val statusesToggle: FeatureProvider<StatusesToggle>,
    userListConfiguration: UserListConfiguration,
    private val groupAvatarProvider: GroupAvatarProvider,
    private val calcCurrentUserWorkflowUseCase: CalcCurrentUserWorkflowUseCase,
    private val dispatchers: DispatcherProvider,
    private val experimentConfig: ExperimentConfig
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Current rows; only submitItems replaces them, and every position-based lookup (count, id,
     * view type, binding) reads this list.
     */
    private var items: List<ContentItem> = emptyList()
    private val mode = userListConfiguration.mode
    private val observeWorkflows = userListConfiguration.observeWorkflows
    private val userMenuProvider: MemberMenuProvider? = userListConfiguration.userMenuProvider
    private val itemMenuProvider: MemberMenuProvider? = userListConfiguration.itemMenuProvider
    private val viewTypeOffset = userListConfiguration.viewTypeOffset
    /**
     * Selection is keyed by BusinessContentItem.uuid, so users, groups and departments share one
     * set.
     */
    private val selectedUuids = HashSet<String>()
    /**
     * Rows whose uuid is here are drawn at half alpha, ignore clicks in toggleSelection and are
     * left out of the all-selected count.
     */
    private val disabledUuids = HashSet<String>()

    /**
     * Both drawables are loaded once and shared by the selection image of every row.
     */
    private val selectedIcon: Drawable = activity.getDrawableCompat(ColorRes.selection_checked)
    private val unselectedIcon: Drawable = activity.getDrawableCompat(ColorRes.selection_unchecked)

    /**
     * Recomputed by updateAllSelectedState after each list replacement, setSelectedUuids and
     * deselectItem.
     */
    private val allSelectedState = MutableStateFlow(false)
    private val allSelectedFlow: StateFlow<Boolean> = allSelectedState.asStateFlow()

    /**
     * Starts from the empty list; submitItems sets it only after the differ has been given the new
     * list.
     */
    private val itemsState = MutableStateFlow(items)
    private val itemsFlow: StateFlow<List<ContentItem>> = itemsState.asStateFlow()

    /**
     * Wraps the same HashSet instance as disabledUuids, so changing that set in place does not
     * assign a new value to this flow.
     */
    private val disabledUuidsState = MutableStateFlow(disabledUuids)
    private val disabledUuidsFlow: StateFlow<HashSet<String>> = disabledUuidsState.asStateFlow()

    /**
     * When null, isUuidActive reports every uuid as inactive.
     */
    var activeUuids: Set<String>? = null
    /**
     * Member menus are set up only while this is non-null.
     */
    var chatInfo: ChatInfo? = null
    var listener: Listener? = null

    /**
     * submitItems gives it each new list and this adapter.
     */
    private val differ = ItemsDiffer(ItemDiffCallback())

    init {
        // Ids come from getItemId, i.e. from item hash codes.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun submitItems(value: List<ContentItem>) {
        // When ListUtils.areSame reports the lists as the same, nothing is dispatched, emitted or
        // recomputed.
        if (ListUtils.areSame(items, value)) return
        // Assigned before dispatching so that binds caused by the dispatched updates read the new
        // list.
        items = value
        differ.dispatchUpdates(value, this)
        itemsState.value = value
        updateAllSelectedState()
    }

    /**
     * For business rows the hash comes from the BusinessItem and group title; fixed rows hash by
     * Type alone, so two InviteItem rows get the same id.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()

    // View types are shifted so that they do not collide with other adapters' types.
    override fun getItemViewType(position: Int): Int = viewTypeOffset + items[position].type.ordinal

    /**
     * Example: with viewTypeOffset 100, a Group row has view type 104, and 104 - 100 = 4 =
     * Type.Group.ordinal, so a GroupViewHolder is built. Group and Department rows share the
     * group_item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType - viewTypeOffset) {
            Type.User.ordinal -> UserViewHolder(parent.inflateView(ChatSearchLayout.user_list_item))
            // The click lambda reads listener at click time, so a listener set after the holder is
            // created still receives it.
            Type.RequestContacts.ordinal -> RequestContactsViewHolder(parent.inflateView(ChatSearchLayout.request_contacts_item)) { listener?.onRequestContactsClick() }
            Type.Invite.ordinal -> InviteViewHolder(parent.inflateView(ChatSearchLayout.invite_item)) { userListDelegate.onInviteClick() }
            Type.Empty.ordinal -> EmptyViewHolder(parent.inflateView(ChatSearchLayout.empty_item))
            Type.Group.ordinal -> GroupViewHolder(parent.inflateView(ChatSearchLayout.group_item))
            Type.Department.ordinal -> DepartmentViewHolder(parent.inflateView(ChatSearchLayout.group_item))
            else -> throw IllegalArgumentException("Unsupported viewType $viewType")
        }
    }

    /**
     * Holders are matched by class; each cast holds because the holder was created from the view
     * type of that same item's Type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is UserViewHolder -> holder.bind(items[position] as BusinessContentItem.UserContentItem)
            is GroupViewHolder -> holder.bind(items[position] as BusinessContentItem.GroupContentItem)
            is DepartmentViewHolder -> holder.bind(items[position] as BusinessContentItem.DepartmentContentItem)
            is RequestContactsViewHolder -> holder.bindKey((items[position] as ContentItem.RequestContactsItem).permissionState)
            is InviteViewHolder -> holder.bindKey(Any())
            is EmptyViewHolder -> return
            else -> throw IllegalArgumentException("Unsupported holder $holder")
        }
    }

    /**
     * Decides the active flag passed to the menu providers.
     */
    private fun isUuidActive(uuid: String): Boolean = activeUuids?.contains(uuid) ?: false

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedUuids(uuids: Collection<String>) {
        // The selection sets are plain HashSets that binding also reads, so this entry point
        // starts with the dispatcher's main-thread check.
        dispatchers.checkMainThread()
        // The mode check is skipped entirely when assertions are disabled.
        if (!Assertions.isDisabled() && !mode.supportsSelection) {
            Assertions.fail("Mode ($mode) does not support selecting")
        }
        // Example: selected {a, b} and uuids [b, a] return here without notifying any row.
        if (selectedUuids.containsAll(uuids) && selectedUuids.size == uuids.size) {
            return
        }
        // The set is replaced as a whole, then every row from 0 to itemCount is passed on so its
        // icons can be redrawn.
        selectedUuids.clear()
        selectedUuids.addAll(uuids)
        notifyItemRangeChanged(0, itemCount)
        updateAllSelectedState()
    }

    fun deselectItem(item: BusinessContentItem) {
        if (!Assertions.isDisabled() && !mode.supportsSelection) {
            Assertions.fail("Mode ($mode) does not support selecting")
        }
        // Removing an absent uuid is harmless; indexOf returns -1 for an item not in the list, and
        // the takeIf skips it.
        selectedUuids.remove(item.uuid)
        items.indexOf(item).takeIf { it >= 0 }?.let(::notifyItemChanged)
        updateAllSelectedState()
    }

    /**
     * Views that are not ViewGroups are left untouched; the dimming uses the ENABLED_ALPHA and
     * DISABLED_ALPHA constants.
     */
    fun updateItemEnabledState(currentItem: BusinessContentItem, view: View) {
        val viewGroup = view as? ViewGroup ?: return
        val isDisabled = disabledUuids.contains(currentItem.uuid)
        viewGroup.isEnabled = !isDisabled
        view.alpha = if (isDisabled) DISABLED_ALPHA else ENABLED_ALPHA
    }

    /**
     * Example: three selectable rows and selected {a, b, c} with none disabled gives 3 >= 3, so
     * true; with no selectable rows the result is always false.
     */
    private fun updateAllSelectedState() {
        val selectedAndDisabled = selectedUuids.subtract(disabledUuids)
        val selectableItems = getSelectableItems()
        allSelectedState.value = selectableItems.size.let { size ->
            selectedAndDisabled.size >= size && size != 0
        }
    }

    /**
     * Fixed rows fail the safe cast and are dropped, so only business rows that are not disabled
     * count.
     */
    private fun getSelectableItems(): List<BusinessContentItem> {
        return items
            .mapNotNull { it as? BusinessContentItem }
            .filterNot { it.uuid in disabledUuids }
    }

    fun updateSelectionIcons(item: BusinessContentItem, iconSelection: ImageView, iconMenu: ImageView) {
        when (mode) {
            // Menu mode hides only the selection icon; the menu icon keeps its current visibility.
            UserListConfiguration.Mode.Menu -> iconSelection.visibility = View.GONE
            UserListConfiguration.Mode.Default -> {
                iconSelection.visibility = View.GONE
                iconMenu.visibility = View.GONE
            }
            // The content description follows the icon so accessibility services read the same
            // state that is drawn.
            UserListConfiguration.Mode.Selectable -> {
                iconMenu.visibility = View.GONE
                iconSelection.visibility = View.VISIBLE
                val contentDescription = if (selectedUuids.contains(item.uuid)) {
                    iconSelection.setImageDrawable(selectedIcon)
                    ChangeRoleMenuIds.selected_description
                } else {
                    iconSelection.setImageDrawable(unselectedIcon)
                    ChangeRoleMenuIds.not_selected_description
                }
                AccessibilityUtils.setContentDescription(iconSelection, contentDescription)
            }
            // This mode always uses the checked icon and shows it only on selected rows, so
            // unselected rows show no icon.
            UserListConfiguration.Mode.SelectableIndicator -> {
                iconMenu.visibility = View.GONE
                iconSelection.setImageDrawable(selectedIcon)
                iconSelection.setVisible(selectedUuids.contains(item.uuid))
            }
            else -> Unit
        }
    }

    /**
     * Shared click handler of user, group and department rows; a holder that has not been bound
     * yet passes null and is ignored.
     */
    fun toggleSelection(item: BusinessContentItem?, iconSelection: ImageView) {
        item ?: return
        val uuid = item.uuid
        if (uuid in disabledUuids) return

        // Only Selectable mode toggles; every other mode, SelectableIndicator included, forwards
        // the click to userListDelegate.onItemClick.
        when (mode) {
            UserListConfiguration.Mode.Selectable -> {
                // The set, icon and description are updated first, then the listener is told, then
                // the delegate.
                val contentDescription = if (selectedUuids.contains(uuid)) {
                    selectedUuids.remove(uuid)
                    iconSelection.setImageDrawable(unselectedIcon)
                    listener?.onItemSelectionChanged(item, false)
                    userListDelegate.onItemSelected(item.businessItem, false)
                    ChangeRoleMenuIds.not_selected_description
                } else {
                    selectedUuids.add(uuid)
                    iconSelection.setImageDrawable(selectedIcon)
                    listener?.onItemSelectionChanged(item, true)
                    userListDelegate.onItemSelected(item.businessItem, true)
                    ChangeRoleMenuIds.selected_description
                }
                AccessibilityUtils.setContentDescription(iconSelection, contentDescription)
            }
            else -> userListDelegate.onItemClick(item.businessItem)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    private fun ViewGroup.inflateView(layoutId: Int): View {
        return LayoutInflater.from(context).inflate(layoutId, this, false)
    }

    /**
     * Keyed by the user's guid; data and status subscriptions follow the brick attach, detach,
     * resume and pause callbacks.
     */
    private inner class UserViewHolder(view: View) : BrickViewHolder<String, Unit>(view), UserDataListener {

        private val avatarView: AvatarImageView = view.findViewById(ChatSearchIds.user_item_avatar)!!
        private val selectionIcon: ImageView = view.findViewById(ChatSearchIds.ic_user_selection)!!
        private val menuIcon: ImageView = view.findViewById(ChatSearchIds.ic_user_menu)!!
        private val nameView: TextView = view.findViewById(ChatSearchIds.user_item_display_name)!!
        private val statusView: TextView = view.findViewById(ChatSearchIds.user_item_status)!!

        /**
         * Last bound item; the click listener reads it at click time, so it follows rebinds.
         */
        private var currentItem: BusinessContentItem.UserContentItem? = null
        /**
         * Display data subscription, open only between attach and detach.
         */
        private var subscription: Subscription? = null
        /**
         * Status flow job, set only between resume and pause.
         */
        private var resumeJob: Job? = null
        private var attachJob: Job? = null

        init {
            view.setOnClickListener { toggleSelection(currentItem, selectionIcon) }
        }

        fun bind(item: BusinessContentItem.UserContentItem) {
            currentItem = item
            // The guid becomes key(), which the attach and resume callbacks use for their
            // subscriptions.
            bindKey(item.userUuid)
            itemView.setTag(ChatSearchIds.section_title_tag, item.groupTitle)
            updateItemEnabledState(item, itemView)
            updateSelectionIcons(item, selectionIcon, menuIcon)

            // User menus appear only in Menu mode, and only when chatInfo and userMenuProvider are
            // both set.
            if (mode == UserListConfiguration.Mode.Menu && chatInfo != null && userMenuProvider != null) {
                userMenuProvider.setupMenu(item.userUuid, isUuidActive(item.userUuid), chatInfo!!, menuIcon)
            }
        }

        override fun isSameKey(prevKey: String, newKey: String): Boolean = prevKey == newKey

        /**
         * Called through the displayUserObservable subscription opened in onBrickAttach.
         */
        override fun onUserDataChanged(userData: UserDisplayData) {
            nameView.text = userData.displayName
            avatarView.setImageDrawable(userData.avatarDrawable)
        }

        override fun onBrickAttach() {
            super.onBrickAttach()

            // The status is cleared on each attach, so an old status is not shown before the
            // resume flow emits.
            avatarView.setStatus(DisplayUserStatus.empty())
            // The status text is blanked only when the row now shows a different user than the one
            // stored in the tag, so reattaching for the same user keeps the last text.
            if (key() != statusView.tag) {
                statusView.text = null
                statusView.visibility = View.GONE
            }
            statusView.tag = key()

            // The previous subscription is closed first, so a holder never keeps two open.
            subscription?.close()
            subscription = displayUserObservable.subscribe(key(), ObserveMode.DEFAULT, this)

            // A previous workflow job is cancelled before a new one starts; a null workflow leaves
            // the border color unchanged.
            if (observeWorkflows) {
                attachJob?.cancel()
                attachJob = brickScope.launch {
                    calcCurrentUserWorkflowUseCase.calculate(key())?.let { workflow ->
                        avatarView.setBorderColor(
                            itemView.context.getColorCompat(workflow.colorRes)
                        )
                    }
                }
            }
        }

        override fun onBrickDetach() {
            super.onBrickDetach()
            // Closing and nulling the subscription keeps the close in onBrickAttach from acting on
            // a closed one.
            subscription?.close()
            subscription = null
            avatarView.reset()
        }

        /**
         * resumeJob must be null here, which onBrickPause ensures by clearing it.
         */
        override fun onBrickResume() {
            super.onBrickResume()
            if (!Assertions.isDisabled() && resumeJob != null) {
                Assertions.fail("Job is still set")
            }
            // The toggle is read on every resume, so switching it takes effect on the next resume.
            resumeJob = if (statusesToggle.get().isEnabled) {
                getDisplayUserStatusUseCase.observe(
                    GetDisplayUserStatusUseCase.Params(key()))
                    .onEach(::onDisplayStatusChanged)
                    .launchIn(brickScope)
            } else {
                // Online status values are reduced to their displayStatus, so both branches feed
                // onDisplayStatusChanged.
                getUserOnlineStatusUseCase.observe(key())
                    .onEach { onDisplayStatusChanged(it.toStatusEntry()) }
                    .launchIn(brickScope)
            }
        }

        /**
         * Example: if the name text size is 42 px and dpToPxFloat(2) gives 6 px, the emoji is
         * drawn at 36 px.
         */
        private fun onDisplayStatusChanged(status: DisplayUserStatus) {
            avatarView.setStatus(status)
            val userStatus = status.userStatus
            val emoji = userStatus?.emoji
            val emojiText = emoji?.value
            // All three parts must be non-null; otherwise null is passed, which clears any
            // previous end drawable.
            val emojiDrawable = if (userStatus != null && emoji != null && emojiText != null) {
                EmojiDrawable(emojiText, nameView.textSize - dpToPxFloat(2))
            } else {
                null
            }
            nameView.setEndDrawable(emojiDrawable)

            statusView.text = getDisplayStatusTextUseCase.getText(status)
            // A blank status text hides the view rather than leaving an empty line.
            statusView.setVisible(statusView.text.isNotBlank())
        }

        override fun onBrickPause() {
            super.onBrickPause()
            // Nulling the job lets the next onBrickResume pass its assertion.
            resumeJob?.cancel()
            resumeJob = null
        }
    }

    /**
     * Every key counts as the same, so the brick never treats this row as changed.
     */
    private inner class EmptyViewHolder(view: View) : BrickViewHolder<Any, Any>(view) {
        override fun isSameKey(prevKey: Any, newKey: Any): Boolean = true
    }

    /**
     * Shared by group and department rows; unlike user rows it has no brick lifecycle and opens no
     * subscriptions.
     */
    private abstract inner class BaseItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        protected var boundItem: BusinessContentItem? = null

        private val avatarView = itemView.findViewById<AvatarImageView>(ChatSearchIds.item_avatar)!!
        private val titleView = itemView.findViewById<TextView>(ChatSearchIds.item_title)!!
        private val labelView = itemView.findViewById<TextView>(ChatSearchIds.item_label)!!
        private val selectionIcon = itemView.findViewById<ImageView>(ChatSearchIds.item_selection)!!
        private val menuIcon = itemView.findViewById<ImageView>(ChatSearchIds.item_menu)!!

        init {
            // Reads boundItem at click time, so the click follows the latest bind.
            itemView.setOnClickListener { toggleSelection(boundItem, selectionIcon) }
        }

        /**
         * Title, avatar and tag are always set; enabled state, icons, menu and count need
         * boundItem, which each subclass assigns before calling.
         */
        protected fun bindContent(groupTitle: String?, name: String, avatar: Bitmap, count: Int) {
            itemView.setTag(ChatSearchIds.section_title_tag, groupTitle)
            avatarView.setImageBitmap(avatar)
            titleView.text = name

            boundItem?.let { item ->
                updateItemEnabledState(item, itemView)
                updateSelectionIcons(item, selectionIcon, menuIcon)

                // Unlike user rows, the item menu is set up in every mode once chatInfo and
                // itemMenuProvider are present.
                if (chatInfo != null && itemMenuProvider != null) {
                    itemMenuProvider.setupMenu(
                        item.uuid, isUuidActive(item.uuid), chatInfo!!, menuIcon
                    )
                }

                // The count picks the plural form and is also the format argument, so 5 selects
                // the form for 5 and fills in "5".
                if (experimentConfig.isMembersCountEnabled()) {
                    labelView.text = itemView.resources.getQuantityString(
                        ChatSearchPlurals.members_count, count, count
                    )
                    labelView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The avatar is built from the name at 36 dp on every bind.
     */
    private inner class GroupViewHolder(view: View) : BaseItemViewHolder(view) {
        fun bind(item: BusinessContentItem.GroupContentItem) {
            boundItem = item
            val avatar = groupAvatarProvider.getAvatar(dpToPx(36), item.name)
            bindContent(item.groupTitle, item.name, avatar, item.memberCount)
        }
    }

    /**
     * Department rows reuse the same group_item layout and avatar source as group rows.
     */
    private inner class DepartmentViewHolder(view: View) : BaseItemViewHolder(view) {
        fun bind(item: BusinessContentItem.DepartmentContentItem) {
            boundItem = item
            val avatar = groupAvatarProvider.getAvatar(dpToPx(36), item.name)
            bindContent(item.groupTitle, item.name, avatar, item.memberCount)
        }
    }

    /**
     * All content is static and set in init; binding passes a fresh Any() as the key.
     */
    private inner class InviteViewHolder(
        view: View,
        private val clickListener: () -> Unit
    ) : BrickViewHolder<Any, Nothing>(view) {

        private val titleView = view.findViewById<TextView>(ChatSearchIds.invite_title)!!
        private val iconView = view.findViewById<ImageView>(ChatSearchIds.invite_icon)!!
        /**
         * Stored as the section title tag, the same tag business rows set from their group title.
         */
        private val inviteTitle = view.context.getString(ChangeRoleMenuIds.search_invite_group_title)

        init {
            view.setTag(ChatSearchIds.section_title_tag, inviteTitle)
            titleView.text = view.context.getString(ChangeRoleMenuIds.search_invite_title)
            iconView.setImageResource(ColorRes.ic_invite)
            iconView.scaleType = ImageView.ScaleType.CENTER
            view.setOnClickListener { clickListener() }
        }

        /**
         * Every key counts as the same, so rebinding with a new Any() changes nothing.
         */
        override fun isSameKey(prevKey: Any, newKey: Any): Boolean = true
    }

    /**
     * Base equality compares only businessItem; each subclass narrows it to the same class and
     * also compares groupTitle.
     */
    sealed class BusinessContentItem(type: Type) : ContentItem(type) {
        abstract val businessItem: BusinessItem
        /**
         * Derived from businessItem on each read; selection, disabling and menus are keyed by it.
         */
        val uuid: String get() = businessItem.uuid

        override fun equals(other: Any?): Boolean {
            return other is BusinessContentItem && other.businessItem == businessItem
        }

        /**
         * Consistent with the base equals, which also looks only at businessItem.
         */
        override fun hashCode(): Int = businessItem.hashCode()

        class UserContentItem(
            override val businessItem: BusinessItem.User,
            val groupTitle: String?
        ) : BusinessContentItem(Type.User) {
            // The guid, not uuid: the holder key and the user menu use this, while selection uses
            // uuid.
            val userUuid: String get() = businessItem.guid

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UserContentItem) return false
                if (businessItem != other.businessItem) return false
                if (groupTitle != other.groupTitle) return false
                return true
            }

            // Example: hash is 31 times the businessItem hash plus the groupTitle hash, and a null
            // title adds 0.
            override fun hashCode(): Int {
                var result = businessItem.hashCode()
                result = 31 * result + (groupTitle?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String = "User(businessItem=$businessItem, groupTitle=$groupTitle)"
        }

        class GroupContentItem(
            override val businessItem: BusinessItem.Group,
            val groupTitle: String?
        ) : BusinessContentItem(Type.Group) {
            /**
             * Copied once at construction, so both fields reflect businessItem as it was then.
             */
            val name: String = businessItem.name
            val memberCount: Int = businessItem.membersCount

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GroupContentItem) return false
                if (businessItem != other.businessItem) return false
                if (groupTitle != other.groupTitle) return false
                return true
            }

            override fun hashCode(): Int {
                var result = businessItem.hashCode()
                result = 31 * result + (groupTitle?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String = "Group(businessItem=$businessItem, groupTitle=$groupTitle)"
        }

        class DepartmentContentItem(
            override val businessItem: BusinessItem.Department,
            val groupTitle: String?
        ) : BusinessContentItem(Type.Department) {
            /**
             * Copied once at construction, so both fields reflect businessItem as it was then.
             */
            val name: String = businessItem.name
            val memberCount: Int = businessItem.membersCount

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DepartmentContentItem) return false
                if (businessItem != other.businessItem) return false
                if (groupTitle != other.groupTitle) return false
                return true
            }

            override fun hashCode(): Int {
                var result = businessItem.hashCode()
                result = 31 * result + (groupTitle?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String = "Department(businessItem=$businessItem, groupTitle=$groupTitle)"
        }

        companion object {
            /**
             * Chooses the subclass by the runtime type of businessItem; groupTitle defaults to
             * null.
             */
            fun create(
                businessItem: BusinessItem,
                groupTitle: String? = null
            ): BusinessContentItem = when (businessItem) {
                is BusinessItem.User -> UserContentItem(businessItem, groupTitle)
                is BusinessItem.Group -> GroupContentItem(businessItem, groupTitle)
                is BusinessItem.Department -> DepartmentContentItem(businessItem, groupTitle)
                else -> throw IllegalArgumentException("$businessItem")
            }
        }
    }

    /**
     * Fixed rows are equal and hash alike by Type alone, so two RequestContactsItem rows with
     * different permissionState compare equal.
     */
    sealed class ContentItem(val type: Type) {
        override fun equals(other: Any?): Boolean = other is ContentItem && other.type == type
        override fun hashCode(): Int = type.hashCode()

        /**
         * A single shared instance; Empty rows are never bound.
         */
        object EmptyItem : ContentItem(Type.Empty)
        class InviteItem : ContentItem(Type.Invite)
        class RequestContactsItem(val permissionState: PermissionState) : ContentItem(Type.RequestContacts)
    }

    /**
     * Ordinals are used in view type numbers, so reordering the entries changes the view types
     * this adapter reports.
     */
    enum class Type {
        User, RequestContacts, Invite, Empty, Group, Department
    }

    /**
     * Gets selection changes from toggleSelection and clicks on the request contacts row.
     */
    interface Listener {
        fun onItemSelectionChanged(item: BusinessContentItem, isSelected: Boolean)
        fun onRequestContactsClick()
    }

    /**
     * Both shown methods compare only identity-free data: a returns false for every pair, and b
     * matches two items whose hash codes are equal, so two RequestContactsItem rows with different
     * permission states match.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ContentItem>() {
        override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean = false
        override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean =
            oldItem.hashCode() == newItem.hashCode()
    }

    companion object {
        /**
         * Alpha for enabled rows; disabled rows use half of it.
         */
        private const val ENABLED_ALPHA = 1f
        private const val DISABLED_ALPHA = 0.5f
    }
}
