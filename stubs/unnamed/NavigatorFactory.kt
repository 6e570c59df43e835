// Stand-in for the chat SDK's NavigatorFactory (the rest of the maker's library): makes the main screen's navigator
// from its module, activity, router and fragment (kept as they are).
package unnamed

object NavigatorFactory {
    @JvmStatic
    fun create(vararg given: Any?) = MainNavigator(*given)
}
