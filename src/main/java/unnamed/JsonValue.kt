/*
 * A JSON value given as its text.
 */
package unnamed

abstract class JsonValue {
    abstract fun asString(): String
}
