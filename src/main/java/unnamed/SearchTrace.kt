// The id of a search, reported with its results.
package unnamed

data class SearchTrace(val requestId: String)
