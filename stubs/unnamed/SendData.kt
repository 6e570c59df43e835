// Stand-in for the maker's chat SDK (SendData): the callback data a suggested button sends, by string keys.
package unnamed

typealias SendData = Map<String, Any>
