// Stand-in for the maker's chat SDK (ChatShareLinkBuilder): made by the chat scope (MessengerSdkComponent's ChatComponentImpl)
// for its chat; it keeps what it is given.
package unnamed

class ChatShareLinkBuilder(vararg val given: Any?)
