// Visits a sticker pack, whether it comes from the cache or from the server.
package unnamed

import com.yandex.messaging.core.net.entities.StickerPacksData
import com.yandex.messaging.internal.storage.stickers.StoredStickerPack

interface StickerPackDataVisitor<T> {
    fun mapCacheEntry(cacheEntry: StoredStickerPack): T

    fun mapPackData(packData: StickerPacksData.PackData): T
}

/** A sticker pack that a visitor can be taken through; accept gives back what the visitor maps it to. */
fun interface VisitableStickerPack {
    fun accept(visitor: StickerPackDataVisitor<*>): Any?
}
