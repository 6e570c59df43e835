// Throwing helpers: throwIllegalArgument throws IllegalArgumentException with the message.
package unnamed

object takeon {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
