// Stand-in for the chat SDK's MainNavigator (the rest of the maker's library): moves between the main screen's tabs, made by NavigatorFactory;
// it keeps what it is given.
package unnamed

@Suppress("unused")
class MainNavigator(vararg val given: Any?)
