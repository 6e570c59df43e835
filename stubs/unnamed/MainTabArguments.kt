// Stand-in for the chat SDK's MainTabArguments (the rest of the maker's library): the main screen's arguments
// (.10 calls them MainScreenParams); a type the main screen's builder takes.
package unnamed

class MainTabArguments
