// Stand-in for the chat SDK's ReporterSource (the rest of the maker's library): where a reported action came from.
package unnamed

data class ReporterSource(val name: String?) {
    companion object {
        fun empty() = ReporterSource(null)
    }
}
