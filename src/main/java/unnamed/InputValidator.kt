/*
 * Base class for string validators; it carries a flag saying whether empty input is allowed, and
 * subclasses define validate.
 */
package unnamed

public abstract class InputValidator(public val isAllowEmpty: Boolean) {
    public abstract fun validate(input: String): Boolean
}
