// Stand-in for the chat SDK's ProfileAnalytics (the rest of the maker's library): holds what the profile scope gives it (main dispatcher, scope, reporter).
package unnamed

@Suppress("unused")
class ProfileAnalytics(vararg val given: Any?)
