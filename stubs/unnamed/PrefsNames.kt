// Stand-in for the chat SDK's PrefsNames (the rest of the maker's library): the prefixes of the preference files the SDK keeps per profile.
package unnamed

object PrefsNames {
    const val PREFS_PREFIX = "messenger_prefs_"
    const val UI_PREFS_PREFIX = "messenger_ui_prefs_"
}
