// Stand-in for the maker's chat SDK (ChatDataReader): made by the chat scope (MessengerSdkComponent's ChatComponentImpl)
// for its chat; it keeps what it is given.
package unnamed

class ChatDataReader(vararg val given: Any?)
