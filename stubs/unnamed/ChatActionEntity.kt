// Stand-in for the maker's chat SDK (ChatActionEntity): a stored chat action, by chat and time, as given.
package unnamed

class ChatActionEntity(val chatInternalId: Long, val timestamp: Long)
