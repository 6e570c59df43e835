// Stand-in for the chat SDK's ChatTimelineViewHolderDependencies (the maker's library), what the timeline hands its rows.
package unnamed

@Suppress("unused")
class ChatTimelineViewHolderDependencies
