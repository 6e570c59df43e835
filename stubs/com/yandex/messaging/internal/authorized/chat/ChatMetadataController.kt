// Stand-in for the maker's chat SDK (ChatMetadataController): a chat's metadata as it is handed, to each collector.
package com.yandex.messaging.internal.authorized.chat

import com.yandex.messaging.core.net.entities.Metadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class ChatMetadataController {
    val metadata = MutableStateFlow<Metadata?>(null)

    fun getMetadataFlow(): Flow<Metadata> = metadata.filterNotNull()
}
