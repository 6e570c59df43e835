// Stand-in for the chat SDK's SettingsSync (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class SettingsSync(private vararg val given: Any?)
