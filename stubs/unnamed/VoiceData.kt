// Stand-in for the chat SDK's VoiceData (the rest of the maker's library): holds what it is given.
package unnamed

@Suppress("unused")
class VoiceData(private vararg val given: Any?)
