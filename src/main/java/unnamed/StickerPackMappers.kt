/*
 * Turns a stored sticker pack or a network pack entry into a VisitableStickerPack, exposed as
 * static factory calls. Each result wraps a lambda that calls the matching map method on its
 * argument, using the captured source.
 */
package unnamed

import com.yandex.messaging.core.net.entities.StickerPacksData
import com.yandex.messaging.internal.storage.stickers.StoredStickerPack

class StickerPackMappers {

    private class StickerPackVisitor : StickerPackDataVisitor<VisitableStickerPack> {
        override fun mapCacheEntry(cacheEntry: StoredStickerPack): VisitableStickerPack = VisitableStickerPack { it.mapCacheEntry(cacheEntry) }

        override fun mapPackData(packData: StickerPacksData.PackData): VisitableStickerPack = VisitableStickerPack { it.mapPackData(packData) }
    }

    /**
     * Each call creates a new visitor, which has no fields, so the factories share no state.
     */
    companion object Factory {
        @JvmStatic
        fun mapCacheEntry(cacheEntry: StoredStickerPack): VisitableStickerPack = StickerPackVisitor().mapCacheEntry(cacheEntry)

        @JvmStatic
        fun mapPackData(packData: StickerPacksData.PackData): VisitableStickerPack = StickerPackVisitor().mapPackData(packData)
    }
}
