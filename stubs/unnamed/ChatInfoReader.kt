// Stand-in for the maker's chat SDK (ChatInfoReader): made by the chat scope (MessengerSdkComponent's ChatComponentImpl)
// for its chat; it keeps what it is given.
package unnamed

class ChatInfoReader(vararg val given: Any?)
