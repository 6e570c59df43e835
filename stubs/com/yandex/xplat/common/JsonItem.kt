// Stand-in for the cross-platform library's JSON values (the maker's, not served): a value read
// from JSON (a map, a list, a string, a number, a boolean or null), cast and read by key;
// decodeJsonItem turns a reader's failure into an error Result.
package com.yandex.xplat.common


open class JsonItem(val value: Any?) {
    fun castAsMap(): MapJsonItem = tryCastAsMap() ?: throw IllegalStateException("Not a JSON object: $value")

    fun tryCastAsMap(): MapJsonItem? = this as? MapJsonItem ?: (value as? Map<*, *>)?.let { MapJsonItem(it) }
}

class MapJsonItem(private val map: Map<*, *>) : JsonItem(map) {
    fun tryGet(key: String): JsonItem? = map[key]?.let { JsonItem(it) }

    fun tryGetString(key: String): String? = map[key] as? String

    fun getString(key: String): String = tryGetString(key) ?: throw IllegalStateException("No string \"$key\" in $map")
}

fun <T> JsonItem.decodeJsonItem(read: (JsonItem) -> T): Result<T> =
    try {
        Result.ok(read(this))
    } catch (e: RuntimeException) {
        Result.error(e)
    }
