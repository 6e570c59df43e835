// Stand-in for the chat SDK's ExtraHeaders (the rest of the maker's library): headers the host adds to the SDK's requests.
package unnamed

interface ExtraHeaders {
    val headers: Map<String, String>
}
