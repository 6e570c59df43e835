// Stand-in for the chat SDK's global search screen's parts (the rest of the maker's library): its arguments, its
// adapters' set, the recents' header adapter and the environment's configuration; each holds what it is given.
package unnamed

class GlobalSearchArguments

class GlobalSearchAdapters(vararg val given: Any?)

class GlobalSearchHeaderAdapter(vararg val given: Any?)

class MessengerEnvironmentConfig(vararg val given: Any?)
