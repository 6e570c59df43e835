/*
 * A stateless singleton whose toString always returns the same fixed qualified name.
 */
package unnamed

internal object NullRequestData {
    override fun toString(): String = "coil.request.NullRequestData"
}
