// Stand-in for the chat SDK's MessageData (the rest of the maker's library): a message's data, with its reactions.
package com.yandex.messaging.internal.entities

class MessageData(val reactions: Reactions?) {
    class Reactions(val sumCount: Int, val recentUserReactionsCount: Int)
}
