// Stand-in for the maker's chat SDK (NotificationMessageFormatter): a type the chat scope (MessengerSdkComponent's ChatComponentImpl)
// holds a provider of; nothing of it is called.
package unnamed

class NotificationMessageFormatter
