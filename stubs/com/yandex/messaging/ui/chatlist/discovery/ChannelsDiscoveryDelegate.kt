// Stand-in for the chat SDK's ChannelsDiscoveryDelegate (the rest of the maker's library): the chat list's discovery section; holds what the graph gives it.
package com.yandex.messaging.ui.chatlist.discovery

class ChannelsDiscoveryDelegate(vararg val given: Any?)
