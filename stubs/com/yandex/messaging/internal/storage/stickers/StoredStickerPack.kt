// Stand-in for the chat SDK (the maker's library): a sticker pack kept in the cache.
package com.yandex.messaging.internal.storage.stickers

class StoredStickerPack(val id: String)
