package unnamed

/**
 * Runtime marker for classes and type usages.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeMarker
