// Stand-in for the chat SDK's chat list screen classes (the rest of the maker's library) that the chat list's scopes make:
// the list brick and layout, the discovery use case, the two kinds of chat row (plain holders of what they are given;
// the built row is BaseChatItemViewHolder, which the maker's rows extend with other inputs) and the rows' status helper.
package com.yandex.messaging.ui.chatlist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ChatListBrick(vararg val given: Any?)
class ChatListUi(vararg val given: Any?)
class GetChannelsDiscoveryUseCase(vararg val given: Any?)
class SimpleChatItemViewHolder(parent: ViewGroup, vararg val given: Any?) : RecyclerView.ViewHolder(View(parent.context))
class ChatItemViewHolder(parent: ViewGroup, vararg val given: Any?) : RecyclerView.ViewHolder(View(parent.context))

class ChatListItemStatus {
    class Helper(vararg val given: Any?)
}
