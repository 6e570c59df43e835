/*
 * Throws IllegalArgumentException with an optional message; the Nothing return type lets callers
 * use it as an expression, such as an elvis branch.
 */
package unnamed

public fun throwIllegalArgument(errorMessage: String? = null): Nothing {
      throw IllegalArgumentException(errorMessage)
}
