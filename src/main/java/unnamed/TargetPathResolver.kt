/*
 * Maps a target path to a list of string pairs, or to null.
 */
package unnamed

interface TargetPathResolver {
    fun resolvePairs(targetPath: String): List<Pair<String, String>>?
}
