// Stand-in for the chat SDK's AvatarLabels (the rest of the maker's library): the initials an avatar shows for a name.
package unnamed

data class AvatarLabels(val initials: String) {
    companion object {
        fun fromName(name: String) = AvatarLabels(name.split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.take(1).uppercase() })
    }
}
