// Stand-in for the chat SDK (the maker's library): sticker packs as the server sends them.
package com.yandex.messaging.core.net.entities

class StickerPacksData {
    class PackData(val id: String)
}
