// Stand-in for the maker's chat SDK (not served by any registry): a chat's key in caches is its
// internal id.
package unnamed

import com.yandex.messaging.internal.ChatInfo

object ChatKeys {
    internal fun keyFor(info: ChatInfo): Long = info.chatInternalId
}
