/*
 * The status editor's, the messenger sheet's, the message swipes', the timeline menu's,
 * the SDK screen's, the status row's the
 * chat search's, the chat toolbar's, the chat input's, the notification settings' and the
 * status preset dialog's resources
 * under the holder names the files use: layout, view ids, strings, integers, attributes, colours
 * (ColorRes also holds the swipe and menu icons, as the build names it) and dialog theme.
 */
package unnamed

/**
 * Layout resource ids only: each value is the int an inflater takes, fixed by the build's R class,
 * and the holder also serves polls, the status editor, the profile screens and the chat toolbar
 * and input, not only search.
 */
object ChatSearchLayout {
    // The poll voters list's row (PollVotersAdapter).
    val D2 = R.layout.msg_poll_voter_item
    // The user list's rows.
    val user_list_item = R.layout.user_list_item
    /**
     * With user_list_item, the user list has one layout per row kind: plain, contacts request,
     * invite, empty and group.
     */
    val request_contacts_item = R.layout.user_list_request_contacts_item
    val invite_item = R.layout.user_list_invite_item
    val empty_item = R.layout.user_list_empty_item
    val group_item = R.layout.user_list_group_item
    val channelsDiscoveryItem = R.layout.msg_channels_discovery_item
    /**
     * edit_status names both this layout and, as a prefix, the status editor's view ids in
     * ChatSearchIds.
     */
    val edit_status = R.layout.edit_status
    val msg_b_mentions_suggest = R.layout.msg_b_mentions_suggest
    val pollMessageOptionItem = R.layout.msg_poll_message_option_item
    /**
     * The property is named screen while the resource is messaging_screen; search the code by the
     * property name and the layout files by the resource name.
     */
    val screen = R.layout.messaging_screen
    val userStatus = R.layout.user_status
    val chatSearch = R.layout.chat_search
    val chatItemSuggestButtons = R.layout.msg_chat_item_suggest_buttons
    val chat_toolbar_content = R.layout.chat_toolbar_content
    val savePresetAction = R.layout.msg_b_save_preset_action
    val o = R.layout.msg_chat_input
    val msg_b_profile_notification = R.layout.msg_b_profile_notification
    val msg_b_profile_name = R.layout.msg_b_profile_name
    val msg_b_chat_create_chooser = R.layout.msg_b_chat_create_chooser
    val publicReactionItem = R.layout.msg_public_reaction_item
}

/**
 * View ids only; one id may be used in several layouts, and findViewById returns the first match
 * under the view it is called on, so lookups must start from the right parent.
 */
object ChatSearchIds {
    // The user list's rows' views.
    val user_item_avatar = R.id.user_item_avatar
    val ic_user_selection = R.id.ic_user_selection
    val ic_user_menu = R.id.ic_user_menu
    val user_item_display_name = R.id.user_item_display_name
    val user_item_status = R.id.user_item_status
    /**
     * section_title_tag, firstItemTag and lastPredefinedStatusTag are id resources; an id resource
     * can serve as the key of View.setTag(int, Object), which rejects keys that are not resource
     * ids.
     */
    val section_title_tag = R.id.section_title_tag
    val item_avatar = R.id.item_avatar
    val item_title = R.id.item_title
    val item_label = R.id.item_label
    val item_selection = R.id.item_selection
    val item_menu = R.id.item_menu
    val invite_title = R.id.invite_title
    val invite_icon = R.id.invite_icon
    // The channels discovery rows' views, view type and first-row tag.
    val joinButton = R.id.channels_discovery_join
    /**
     * Property names here drop the channels_discovery_ prefix that the resources carry, as
     * joinButton does for channels_discovery_join.
     */
    val channelDescription = R.id.channels_discovery_description
    val channelAvatar = R.id.channels_discovery_avatar
    val channelTitle = R.id.channels_discovery_title
    /**
     * Its value is an id resource int, unique among the app's resources, so as a view type it
     * cannot equal another id-based one.
     */
    val channelsDiscoveryViewType = R.id.channels_discovery_view_type
    val firstItemTag = R.id.channels_discovery_first_item_tag
    // The chat creation chooser's views.
    val toolbar_slot = R.id.toolbar_slot
    val user_list_slot = R.id.user_list_slot
    val create_chat_button = R.id.create_chat_button
    val separator = R.id.separator
    val user_carousel_slot = R.id.user_carousel_slot
    // The profile header's views (PersonalNameBrick).
    val messaging_profile_name_avatar = R.id.messaging_profile_name_avatar
    val messaging_profile_status_text = R.id.messaging_profile_status_text
    val messaging_profile_name_text = R.id.messaging_profile_name_text
    val messaging_profile_progress = R.id.messaging_profile_progress
    val messaging_profile_group = R.id.messaging_profile_group
    val messaging_profile_auth_banner = R.id.messaging_profile_auth_banner
    /**
     * auth_banner_title and auth_banner_subtitle are view ids here and string ids in
     * ChangeRoleMenuIds under the same names, so the holder name tells which is meant.
     */
    val auth_banner_title = R.id.auth_banner_title
    val auth_banner_subtitle = R.id.auth_banner_subtitle
    val name_edit_button = R.id.name_edit_button
    val website_edit_button = R.id.website_edit_button
    val user_avatar = R.id.user_avatar
    val user_name = R.id.user_name
    val reaction_image = R.id.reaction_image
    val reaction_date_text = R.id.reaction_date_text
    val edit_status_toolbar = R.id.edit_status_toolbar
    val edit_status_emoji = R.id.edit_status_emoji
    val edit_status_input_layout = R.id.edit_status_input_layout
    val edit_status_input = R.id.edit_status_input
    val edit_status_switch = R.id.edit_status_switch
    val edit_status_remove = R.id.edit_status_remove
    val edit_status_container = R.id.edit_status_container
    val edit_status_emoji_panel_stub = R.id.edit_status_emoji_panel_stub
    val mentions_suggest_list = R.id.mentions_suggest_list
    val pollMessageVoteProgress = R.id.poll_message_vote_progress
    val pollMessageVotePercent = R.id.poll_message_vote_percent
    val pollAnswerOptionText = R.id.poll_answer_option_text
    val pollMessageVoteStatPercent = R.id.poll_message_vote_stat_percent
    val pollMessageVoteStatAmount = R.id.poll_message_vote_stat_amount
    val pollMessageSelectOption = R.id.poll_message_select_option
    // The timeline menu's items with ids: video and audio call, meeting calls, block, delete.
    val Z0 = R.id.timeline_menu_video_call
    /**
     * e1, N2, O2, Yc and Zc follow Z0 with letter-and-digit names over timeline menu ids; ColorRes
     * and ChangeRoleMenuIds reuse some of the same names, such as N2 and Z0, for other resource
     * types.
     */
    val e1 = R.id.timeline_menu_call
    val N2 = R.id.timeline_menu_video_meeting
    val O2 = R.id.timeline_menu_meeting
    val Yc = R.id.timeline_menu_block
    val Zc = R.id.timeline_menu_delete
    /**
     * This is the app's own R.id.content, a different id from the framework's
     * android.R.id.content, so it finds only views that declare it.
     */
    val content = R.id.content
    val statusIcon = R.id.statusIcon
    val statusEmoji = R.id.statusEmoji
    val statusTitle = R.id.statusTitle
    val lastPredefinedStatusTag = R.id.last_predefined_status_tag
    val emptyView = R.id.emptyView
    val progressBar = R.id.progressBar
    val searchEditText = R.id.searchEditText
    val searchClearButton = R.id.searchClearButton
    val recyclerView = R.id.recyclerView
    val contentContainer = R.id.contentContainer
    val errorView = R.id.errorView
    val retryView = R.id.retryView
    val chat_toolbar_title = R.id.chat_toolbar_title
    val chat_toolbar_status = R.id.chat_toolbar_status
    val chat_toolbar_avatar = R.id.chat_toolbar_avatar
    val chat_toolbar_progress = R.id.chat_toolbar_progress
    val dialogTitleSlot = R.id.dialogTitleSlot
    val statusDurations = R.id.statusDurations
    val saveStatusButton = R.id.saveStatusButton
    // The chat input's views.
    val R0 = R.id.chat_input_left_icon
    /**
     * R0 above is a view id and ColorRes.R0 a drawable id; both are plain Ints, so the compiler
     * cannot tell one passed for the other.
     */
    val P2 = R.id.chat_input_edit_text
    val N1 = R.id.chat_input_right_icon
    val Dc = R.id.chat_input_divider
    val f1 = R.id.chat_input_send_button
    val x1 = R.id.chat_input_placeholder_stub
    @JvmField val p2 = R.id.chat_input_top_slot
    val K3 = R.id.chat_input_bottom_slot
    val c8 = R.id.chat_input_reply_slot
    val T1 = R.id.chat_input_attachment_slot
    val U7 = R.id.chat_input_hidden
    // The notification settings' views.
    val notification_off_banner = R.id.notification_off_banner
    val notifications_switch = R.id.notifications_switch
    val notifications_sound_switch = R.id.notifications_sound_switch
    val notifications_vibrate_switch = R.id.notifications_vibrate_switch
}

object TextInputIds {
    val end_icon = R.id.end_icon
}

object IntegerRes {
    /**
     * The int is the id of the integer resource, not the maximum length; Resources.getInteger
     * gives the value, which may differ per configuration.
     */
    val status_max_length = R.integer.status_max_length
}

/**
 * Theme attribute ids, not colours: each must be resolved against a Context's theme, for example
 * with obtainStyledAttributes or Theme.resolveAttribute, and the result changes with the theme.
 */
object AttrRes {
    val status_dnd_tint = R.attr.status_dnd_tint
    val remove_status_button_color = R.attr.remove_status_button_color
    val scrimColor = R.attr.scrimColor
    val swipeIconColor = R.attr.swipeIconColor
    val menuIconTint = R.attr.menuIconTint
    val menuIconAlternativeTint = R.attr.menuIconAlternativeTint
    val menuEndIconTint = R.attr.menuEndIconTint
    val pollProgressColor = R.attr.pollProgressColor
    val pollHighlightedProgressColor = R.attr.pollHighlightedProgressColor
    val pollProgressBackgroundColor = R.attr.pollProgressBackgroundColor
    val C = R.attr.timeline_menu_icon_tint
    val H = R.attr.timeline_menu_delete_title_tint
    val u = R.attr.timeline_menu_delete_icon_tint
    val A = R.attr.timeline_menu_info_tint
    val statusTextColor = R.attr.statusTextColor
    /**
     * The property name drops the contactInfo prefix of the attribute it holds.
     */
    val iconTint = R.attr.contactInfoIconTint
}

/**
 * Mostly drawable ids despite the holder's name, with one colour id, sheetBackground; drawable ids
 * go to getDrawable and the colour id to getColor, as the resource types differ.
 */
object ColorRes {
    // The user list's selection and invite icons (the placeholder shape).
    val selection_checked = R.drawable.msg_ic_menu_placeholder
    /**
     * selection_checked above, selection_unchecked and ic_invite share one drawable, so the
     * checked and unchecked states look the same and editing that file changes all three.
     */
    val selection_unchecked = R.drawable.msg_ic_menu_placeholder
    val ic_invite = R.drawable.msg_ic_menu_placeholder
    val sheetBackground = R.color.sheetBackground
    val swipeStartIcon = R.drawable.swipe_start_icon
    val swipeEndIcon = R.drawable.swipe_end_icon
    // The timeline menu's icons.
    val v0 = R.drawable.timeline_menu_video
    val U2 = R.drawable.timeline_menu_call
    val y2 = R.drawable.timeline_menu_report
    val W1 = R.drawable.timeline_menu_share
    val Q2 = R.drawable.timeline_menu_settings
    val i2 = R.drawable.timeline_menu_unmute
    val h2 = R.drawable.timeline_menu_mute
    /**
     * ColorRes.N2 is the block drawable, unlike ChatSearchIds.N2, a view id for the video meeting
     * item.
     */
    val N2 = R.drawable.timeline_menu_block
    val R2 = R.drawable.timeline_menu_leave
    val t2 = R.drawable.timeline_menu_complain
    val H0 = R.drawable.timeline_menu_info
    val R0 = R.drawable.timeline_menu_invite
    val chat_error_avatar = R.drawable.chat_error_avatar
    /**
     * dialogTitleColor holds a drawable id, msg_ic_dialog_back, not a colour, so it loads with
     * getDrawable.
     */
    val dialogTitleColor = R.drawable.msg_ic_dialog_back
    // The contact screen's icons (one placeholder shape).
    val notifications = R.drawable.msg_ic_menu_placeholder
    /**
     * The seven contact screen icons, notifications above included, all point at one drawable and
     * look alike.
     */
    val files = R.drawable.msg_ic_menu_placeholder
    val edit = R.drawable.msg_ic_menu_placeholder
    val share = R.drawable.msg_ic_menu_placeholder
    val starred = R.drawable.msg_ic_menu_placeholder
    val report = R.drawable.msg_ic_menu_placeholder
    val block = R.drawable.msg_ic_menu_placeholder
    // The chat list's menu icons (one placeholder shape).
    val clearHistory = R.drawable.msg_ic_menu_placeholder
    /**
     * All thirteen chat list icons share the placeholder drawable; several names, such as
     * clearHistory, markUnread and mute, also name string ids in ChangeRoleMenuIds.
     */
    val leave = R.drawable.msg_ic_menu_placeholder
    val markUnread = R.drawable.msg_ic_menu_placeholder
    val markRead = R.drawable.msg_ic_menu_placeholder
    val audioCall = R.drawable.msg_ic_menu_placeholder
    val videoCall = R.drawable.msg_ic_menu_placeholder
    val mute = R.drawable.msg_ic_menu_placeholder
    val pin = R.drawable.msg_ic_menu_placeholder
    val reorder = R.drawable.msg_ic_menu_placeholder
    val contactInfo = R.drawable.msg_ic_menu_placeholder
    val unmute = R.drawable.msg_ic_menu_placeholder
    val unpin = R.drawable.msg_ic_menu_placeholder
    val organization = R.drawable.msg_ic_menu_placeholder
}

/**
 * Despite the holder's name, both values are style ids, and both name the same
 * MessagingAlertDialog style, so the two are interchangeable wherever a dialog theme is taken.
 */
object ResIntegers {
    val alert_dialog_theme = R.style.MessagingAlertDialog
    val dialogTheme = R.style.MessagingAlertDialog
}

object ChatSearchPlurals {
    /**
     * A plurals id: Resources.getQuantityString picks the form for a count, and that count must
     * also be passed as a format argument if the text shows it.
     */
    val members_count = R.plurals.user_list_members_count
}

/**
 * String ids for the user list, status, poll, menu and contact screens, plus two drawable ids,
 * chatIcon and ownChatIcon, which need getDrawable rather than getString.
 */
object ChangeRoleMenuIds {
    // The user list's labels.
    val selected_description = R.string.user_list_selected_description
    val not_selected_description = R.string.user_list_not_selected_description
    val search_invite_group_title = R.string.user_list_invite_group_title
    val search_invite_title = R.string.user_list_invite_title
    val chatIcon = R.drawable.msg_ic_chat_list_chat
    val ownChatIcon = R.drawable.msg_ic_chat_list_own_chat
    val channelsDiscoveryDefaultTitle = R.string.channels_discovery_default_title
    val remove_status_title = R.string.remove_status_title
    val remove_status_message = R.string.remove_status_message
    val remove_status_cancel = R.string.remove_status_cancel
    val remove_status_confirm = R.string.remove_status_confirm
    val pollVotePercentFormat = R.string.poll_vote_percent_format
    // The message menu's change-role item (ChangeRoleMenuItem).
    val changeRoleTitle = R.string.chat_menu_change_role
    // The timeline menu's labels and titles.
    val O8 = R.string.timeline_menu_video_call
    val g9 = R.string.timeline_menu_call
    val N8 = R.string.timeline_menu_video_meeting
    val b4 = R.string.timeline_menu_report
    val U3 = R.string.timeline_menu_report_channel
    val b1 = R.string.timeline_menu_share_contact
    val Z0 = R.string.timeline_menu_share_chat
    val t0 = R.string.timeline_menu_share_channel
    val C3 = R.string.timeline_menu_settings
    @JvmField val D1 = R.string.timeline_menu_unmute
    val E1 = R.string.timeline_menu_mute
    val m8 = R.string.timeline_menu_block
    val V8 = R.string.timeline_menu_delete
    @JvmField val d1 = R.string.timeline_menu_leave
    val v6 = R.string.timeline_menu_complain
    val F0 = R.string.timeline_menu_contact_info
    val w2 = R.string.timeline_menu_channel_info
    val x2 = R.string.timeline_menu_chat_info
    val a1 = R.string.timeline_menu_invite
    val chat_loading = R.string.chat_loading
    val chat_load_error = R.string.chat_load_error
    val invite_link_invalid = R.string.invite_link_invalid
    // The profile header's labels.
    val auth_banner_title = R.string.profile_auth_banner_title
    val auth_banner_subtitle = R.string.profile_auth_banner_subtitle
    val status_placeholder = R.string.profile_status_placeholder
    // The contact screen's labels.
    val blockTitle = R.string.contact_info_block_title
    val blockMessage = R.string.contact_info_block_message
    val blockConfirm = R.string.contact_info_block_confirm
    val blockCancel = R.string.contact_info_block_cancel
    val menuFiles = R.string.contact_info_menu_files
    val menuMembers = R.string.contact_info_menu_members
    val menuMedia = R.string.contact_info_menu_media
    val menuCancel = R.string.contact_info_menu_cancel
    val noStatus = R.string.contact_info_no_status
    // The chat list's menu labels.
    val clearHistory = R.string.chat_menu_clear_history
    val clearHistoryConfirmation = R.string.chat_menu_clear_history_confirmation
    val leaveChannel = R.string.chat_menu_leave_channel
    val leaveChat = R.string.chat_menu_leave_chat
    val leaveConfirmation = R.string.chat_menu_leave_confirmation
    val markUnread = R.string.chat_menu_mark_unread
    val markRead = R.string.chat_menu_mark_read
    val audioCall = R.string.chat_menu_audio_call
    val videoCall = R.string.chat_menu_video_call
    val startMeeting = R.string.chat_menu_start_meeting
    val mute = R.string.chat_menu_mute
    val pinChannel = R.string.chat_menu_pin_channel
    val pinChat = R.string.chat_menu_pin_chat
    val reorderPinned = R.string.chat_menu_reorder_pinned
    val contactInfo = R.string.chat_menu_contact_info
    val unmute = R.string.chat_menu_unmute
    val unpinChannel = R.string.chat_menu_unpin_channel
    val unpinChat = R.string.chat_menu_unpin_chat
    val changeOrganization = R.string.chat_menu_change_organization
    val organizationChanged = R.string.chat_menu_organization_changed
    val organizationChangeUserError = R.string.chat_menu_organization_change_user_error
    val error = R.string.chat_menu_error
}

/**
 * Each complaint string is its own id; complainReasonDefault holds the spam text and
 * complainReasonAlternative the offensive one, as the resource names show.
 */
object StringResources {
    val complainReasonDefault = R.string.timeline_complain_spam
    val complainReasonAlternative = R.string.timeline_complain_offensive
    val complainReasonPrivate = R.string.timeline_complain_private
    val complainTitle = R.string.timeline_complain_title
}

object Dimens {
    /**
     * A dimension id, not a size; Resources.getDimensionPixelSize converts its value to pixels for
     * the current density.
     */
    val avatar_size_48 = R.dimen.avatar_size_48
}
