// Stand-in for the chat SDK's ChatsHolder (the rest of the maker's library): the recommended chats last loaded, their
// request id and when they were loaded, as they are set (never loaded: the clock's start; the time in milliseconds).
package unnamed

import com.yandex.messaging.core.net.entities.ChatData

class ChatsHolder {
    private var chats: Array<ChatData>? = null
    private var reqId: String? = null
    private var lastUpdateTime = 0L

    fun getChats() = chats
    fun setChats(chats: Array<ChatData>) { this.chats = chats }
    fun getReqId() = reqId
    fun setReqId(reqId: String?) { this.reqId = reqId }
    fun getLastUpdateTime() = lastUpdateTime
    fun setLastUpdateTime(time: Timestamp) { lastUpdateTime = time.toLong() }
}
