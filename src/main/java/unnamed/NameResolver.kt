/*
 * Maps one name to a list of resolved names.
 */
package unnamed

interface NameResolver {
    fun resolveNames(name: String): List<String>
}
