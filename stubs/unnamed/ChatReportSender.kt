// Stand-in for the maker's chat SDK (ChatReportSender): made by the chat scope (MessengerSdkComponent's ChatComponentImpl)
// for its chat; it keeps what it is given.
package unnamed

class ChatReportSender(vararg val given: Any?)
