/*
 * The status editor's, the messenger sheet's and the message swipes' resources under the holder
 * names the files use: layout, view ids, strings, integers, attributes, colours (ColorRes also
 * holds the swipe icons, as the build names it) and dialog theme.
 */
package unnamed

object ChatSearchLayout {
    val edit_status = R.layout.edit_status
    val msg_b_mentions_suggest = R.layout.msg_b_mentions_suggest
    val pollMessageOptionItem = R.layout.msg_poll_message_option_item
    val chatItemSuggestButtons = R.layout.msg_chat_item_suggest_buttons
}

object ChatSearchIds {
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
}

object TextInputIds {
    val end_icon = R.id.end_icon
}

object IntegerRes {
    val status_max_length = R.integer.status_max_length
}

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
}

object ColorRes {
    val sheetBackground = R.color.sheetBackground
    val swipeStartIcon = R.drawable.swipe_start_icon
    val swipeEndIcon = R.drawable.swipe_end_icon
}

object ResIntegers {
    val alert_dialog_theme = R.style.MessagingAlertDialog
}

object ChangeRoleMenuIds {
    val remove_status_title = R.string.remove_status_title
    val remove_status_message = R.string.remove_status_message
    val remove_status_cancel = R.string.remove_status_cancel
    val remove_status_confirm = R.string.remove_status_confirm
    val pollVotePercentFormat = R.string.poll_vote_percent_format
}
