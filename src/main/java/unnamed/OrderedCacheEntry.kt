/*
 * Holds a cache key and byte value along with a private order value and prefix.
 */
package unnamed

class OrderedCacheEntry(private val orderValue: Long, private val prefix: String, val key: String, val value: ByteArray)
