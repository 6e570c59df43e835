/*
 * The entries of a map whose keys are strings and whose values are present.
 */
package unnamed

fun Map<*, *>.stringKeysMap(): Map<String, Any> =
    entries.mapNotNull { (k, v) -> if (k is String && v != null) k to v else null }.toMap()
