// Stand-in for the chat SDK's AaeFeature (the maker's library), a statuses feature toggle the mention list is given.
package unnamed

@Suppress("unused")
class AaeFeature
