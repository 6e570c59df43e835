// Stand-in for the maker's chat SDK (ChatAnalyticsLogger): a type the chat scope (MessengerSdkComponent's ChatComponentImpl)
// holds a provider of and makes per call for its chat; it keeps what it is given.
package unnamed

class ChatAnalyticsLogger(vararg val given: Any?)
