// An identifier wrapping its string; ids of one class are equal when their strings are.
package unnamed

open class BaseId(val id: String) {
    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && (other as BaseId).id == id
    override fun hashCode() = id.hashCode()
    override fun toString() = id
}
