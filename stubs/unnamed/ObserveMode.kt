// Stand-in for the chat SDK's ObserveMode (the rest of the maker's library): the toolbar's avatar sizes, as dimension resources.
package unnamed

object ObserveMode {
    val toolbar_avatar_size = R.dimen.toolbar_avatar_size
    val toolbar_online_indicator_size = R.dimen.toolbar_online_indicator_size
}
