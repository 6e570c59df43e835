// Stand-in for the chat SDK's ChatListBannerAdapter (the rest of the maker's library): the chat list's banners; holds what the graph gives it.
package com.yandex.messaging.ui.chatlist.banner

class ChatListBannerAdapter(vararg val given: Any?)
