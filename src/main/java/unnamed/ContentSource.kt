// Where loaded content comes from; an Item is one source, such as a Uri (UriHolder).
package unnamed

open class ContentSource {
    abstract class Item : ContentSource()
}
