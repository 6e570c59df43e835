// Stand-in for the chat SDK's ChannelsDiscoveryLogger (the rest of the maker's library): the discovery section's analytics; holds what the graph gives it.
package com.yandex.messaging.ui.chatlist.discovery.logger

class ChannelsDiscoveryLogger(vararg val given: Any?)
