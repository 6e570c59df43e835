// Stand-in for the chat SDK's ProfileLoaderComponent (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class ProfileLoaderComponent(private vararg val given: Any?) {
    interface Factory
}
