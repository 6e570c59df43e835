// Stand-in for the chat SDK's SettingsInfo (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class SettingsInfo(private vararg val given: Any?)
