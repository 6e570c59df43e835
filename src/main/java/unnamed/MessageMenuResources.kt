/*
 * The message menu's resources under the holder names MessageMenuBrick uses: view ids, icons,
 * strings, plurals, layout and dimension; the mention suggestions' item height and the toolbar's avatar sizes (ObserveMode).
 */
package unnamed

/**
 * These are the view ids of the message menu's items, plus its title, subtitle, divider and
 * reactions slot.
 */
object MessagingIds {
    val blockItem = R.id.msg_menu_block
    val cancelItem = R.id.msg_menu_cancel
    val copyItem = R.id.msg_menu_copy
    val copyLinkItem = R.id.msg_menu_copy_link
    val copyTextItem = R.id.msg_menu_copy_text
    val deleteConfirmItem = R.id.msg_menu_delete_confirm
    val deleteItem = R.id.msg_menu_delete
    val downloadItem = R.id.msg_menu_download
    val editItem = R.id.msg_menu_edit
    val forwardItem = R.id.msg_menu_forward
    val hideItem = R.id.msg_menu_hide
    val markUnreadItem = R.id.msg_menu_mark_unread
    val menuDivider = R.id.msg_menu_divider
    val menuSubtitle = R.id.msg_menu_subtitle
    val menuTitle = R.id.msg_menu_title
    val pinItem = R.id.msg_menu_pin
    val publicReactionsItem = R.id.msg_menu_public_reactions
    val reactionsSlot = R.id.msg_menu_reactions_slot
    val replyItem = R.id.msg_menu_reply
    val reportItem = R.id.msg_menu_report
    val retryItem = R.id.msg_menu_retry
    val revoteItem = R.id.msg_menu_revote
    val saveItem = R.id.msg_menu_save
    val shareItem = R.id.msg_menu_share
    val starItem = R.id.msg_menu_star
    val threadItem = R.id.msg_menu_thread
}

/**
 * These are the menu icons. icPin and icUnpin pair with the strings menuPin and menuUnpin, and
 * icArrowEnd, icLink and icCopyText are extra icons beside the per-item ones.
 */
object MessagingDrawables {
    val icArrowEnd = R.drawable.msg_ic_arrow_end
    val icBlock = R.drawable.msg_ic_block
    val icCancel = R.drawable.msg_ic_cancel
    val icCopy = R.drawable.msg_ic_copy
    val icCopyText = R.drawable.msg_ic_copy_text
    val icDelete = R.drawable.msg_ic_delete
    val icDeleteConfirm = R.drawable.msg_ic_delete_confirm
    val icDownload = R.drawable.msg_ic_download
    val icEdit = R.drawable.msg_ic_edit
    val icForward = R.drawable.msg_ic_forward
    val icHide = R.drawable.msg_ic_hide
    val icLink = R.drawable.msg_ic_link
    val icPin = R.drawable.msg_ic_pin
    val icReactions = R.drawable.msg_ic_reactions
    val icReply = R.drawable.msg_ic_reply
    val icReport = R.drawable.msg_ic_report
    val icRetry = R.drawable.msg_ic_retry
    val icRevote = R.drawable.msg_ic_revote
    val icSave = R.drawable.msg_ic_save
    val icShare = R.drawable.msg_ic_share
    val icStar = R.drawable.msg_ic_star
    val icThread = R.drawable.msg_ic_thread
    val icUnpin = R.drawable.msg_ic_unpin
}

/**
 * Besides the pin and unpin labels, this holds three participant strings that come from resources
 * outside the msg_ set.
 */
object MessagingStrings {
    val menuPin = R.string.msg_menu_pin
    val menuUnpin = R.string.msg_menu_unpin
    val add_button_title = R.string.participants_add_button_title
    val participant_added_toast = R.string.participant_added_toast
    val participant_removed_toast = R.string.participant_removed_toast
}

/**
 * This is the single layout that inflates the message menu.
 */
object MessagingLayouts {
    val messageMenu = R.layout.msg_message_menu
}

/**
 * This plural formats the count of public reactions.
 */
object MessagingPlurals {
    val publicReactionsCount = R.plurals.msg_public_reactions_count
}

/**
 * This is the bottom margin of the message menu.
 */
object MessagingDimens {
    val messageMenuBottomMargin = R.dimen.msg_message_menu_bottom_margin
}

object ObserveMode {
    /**
     * COMPACT and FULL are plain integers, not resource ids, so they must not be passed to
     * resource lookups as the other fields are.
     */
    val COMPACT = 0
    val FULL = 1
    /**
     * These are dimension resource ids for avatar sizes, the mention suggestion item height, the
     * toolbar's online indicator and a user list margin.
     */
    val discoveryItem = R.dimen.channels_discovery_avatar_size
    val mentions_suggest_item_height = R.dimen.mentions_suggest_item_height
    val toolbar_avatar_size = R.dimen.toolbar_avatar_size
    val toolbar_online_indicator_size = R.dimen.toolbar_online_indicator_size
    val contactAvatar = R.dimen.contact_avatar_size
    /**
     * DEFAULT points to the same dimension as contactAvatar.
     */
    val DEFAULT = R.dimen.contact_avatar_size
    val user_list_bottom_margin = R.dimen.user_list_bottom_margin
}
