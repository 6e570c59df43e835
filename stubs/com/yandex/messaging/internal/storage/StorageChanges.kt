// Stand-in for the chat SDK's StorageChanges (the rest of the maker's library): what a write did to
// the rows of a query (insert, replace or delete of one row id, or reload everything).
package com.yandex.messaging.internal.storage

object StorageChanges {
    data class Change(val kind: String, val rowId: Int)

    fun insert(rowId: Int) = Change("insert", rowId)

    fun replace(rowId: Int) = Change("replace", rowId)

    fun delete(rowId: Int) = Change("delete", rowId)

    fun reloadAll() = Change("reloadAll", -1)
}
