// Stand-in for the maker's chat SDK (ShareUrlEncoder): made by the chat scope (MessengerSdkComponent's ChatComponentImpl)
// for its chat; it keeps what it is given.
package unnamed

class ShareUrlEncoder(vararg val given: Any?)
