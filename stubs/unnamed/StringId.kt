// Stand-in for the maker's chat SDK (StringId): a status id as text; empty() is the id of no status.
package unnamed

data class StringId(val value: String) {
    companion object {
        fun empty() = StringId("")
    }
}
