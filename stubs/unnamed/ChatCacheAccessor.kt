// Stand-in for the maker's chat SDK (ChatCacheAccessor): made by the chat scope (MessengerSdkComponent's ChatComponentImpl)
// for its chat; it keeps what it is given.
package unnamed

class ChatCacheAccessor(vararg val given: Any?)
