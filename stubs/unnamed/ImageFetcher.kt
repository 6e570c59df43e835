// Stand-in for the chat SDK's ImageFetcher (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ImageFetcher(private vararg val given: Any?)
