// Stand-in for the chat SDK's StickersViewDao (the rest of the maker's library): a type the storage component hands out.
package com.yandex.messaging.core.db.stickers

class StickersViewDao
