// Stand-in for the chat SDK's BoolFeature (the rest of the maker's library), a type the profile graph holds a provider of: an on/off feature toggle (off unless set).
package unnamed

class BoolFeature(private val enabled: Boolean = false) {
    fun isEnabled(): Boolean = enabled

    /** A feature of one flag has no value to parse. */
    fun validate() {}
}
