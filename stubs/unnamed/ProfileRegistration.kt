// Stand-in for the chat SDK's ProfileRegistration (the rest of the maker's library): a profile's registration, released when a newer profile takes over.
package unnamed

fun interface ProfileRegistration {
    fun release()
}
