/*
 * Base class for factories that build a V from a Class key; the result may be null.
 */
package unnamed

internal abstract class ClassKeyedFactory<V> {
    abstract fun create(clazz: Class<*>): V?
  }
