// Stand-in for the chat SDK's schema migrations (the rest of the maker's library): none are known,
// so an older stored schema is rebuilt (the database falls back to a destructive migration).
package com.yandex.messaging.internal.storage.migration

import androidx.room.migration.Migration

fun migrations(): Array<Migration> = emptyArray()
