// Stand-in for the chat SDK's StatusFeature (the rest of the maker's library), a type the profile graph holds a provider of:
// the custom-statuses toggle, off unless the SDK's configuration turns it on.
package unnamed

class StatusFeature(private val enabled: Boolean = false) {
    fun isEnabled(): Boolean = enabled

    /** A feature of one flag has no value to parse. */
    fun validate() {}

    val isNewCustomStatusEnabled: Boolean get() = enabled
}
