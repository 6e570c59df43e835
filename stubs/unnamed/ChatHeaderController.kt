// Stand-in for the maker's chat SDK (ChatHeaderController): a type the chat scope (MessengerSdkComponent's ChatComponentImpl)
// holds a provider of; nothing of it is called.
package unnamed

class ChatHeaderController
