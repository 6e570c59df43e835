// Stand-in for the chat SDK's MessageSelectionModel (the maker's library), the selection a timeline row is given.
package unnamed

@Suppress("unused")
class MessageSelectionModel
