// Stand-in for the chat SDK's TaskScheduler (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class TaskScheduler(private vararg val given: Any?)
