// Stand-in for the chat SDK's MessagesRange (the rest of the maker's library): a run of message
// sequence numbers to load, and from which end.
package com.yandex.messaging.internal.storage

data class MessagesRange(val from: Long, val to: Long, val loadingType: LoadingType) {
    enum class LoadingType { FromNewest, FromOldest }

    companion object {
        fun single(seqNo: Long) = MessagesRange(seqNo, seqNo, LoadingType.FromNewest)

        fun between(from: Long, to: Long, loadingType: LoadingType) = MessagesRange(from, to, loadingType)
    }
}
