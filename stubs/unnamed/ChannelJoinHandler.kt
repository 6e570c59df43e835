// Stand-in for the chat SDK's ChannelJoinHandler (the rest of the maker's library): joins the channel a request names.
package unnamed

fun interface ChannelJoinHandler : ChatRequestHandler
