/*
 * Wraps Java reflection lookups and calls so that every failure becomes a null result instead of
 * an exception. Each method first asks ErrorGuard whether this helper is disabled and, if so,
 * returns null without touching reflection. Expected misses are swallowed quietly, and any other
 * Throwable goes to ErrorGuard.handleError before null is returned.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionHelper {
    @JvmStatic
    fun loadClass(className: String): Class<*>? {
        if (ErrorGuard.isDisabled(ReflectionHelper::class.java)) {
            return null
        }

        return try {
            try {
                Class.forName(className)
            } catch(err: ClassNotFoundException) {
                // A missing class is an expected result, so it returns null without being reported
                // to ErrorGuard.
                null
            }
        } catch(err: Throwable) {
            ErrorGuard.handleError(err, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun findMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method?  {
        if (ErrorGuard.isDisabled(ReflectionHelper::class.java)) {
            return null
        }

        return try {
            try {
                clazz.getMethod(methodName, *args)
            } catch (err: NoSuchMethodException) {
                null
            }
        } catch(err: Throwable) {
            ErrorGuard.handleError(err, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    fun invokeMethod( clazz: Class<*>, method: Method, thiz: Any?, vararg args: Any? ): Any? {
        if (ErrorGuard.isDisabled(ReflectionHelper::class.java)) {
            return null
        }

        try {
            // A non-null receiver of the wrong type makes cast throw ClassCastException, which the
            // outer catch reports before returning null. A null receiver stays null, as static
            // methods need.
            val self: Any? = if (thiz == null) thiz else clazz.cast(thiz)
            try {
                return method.invoke( self, *args )
            } catch( err: IllegalAccessException ) {
                // ignore if method not public or other acl restrictions
            } catch (err: InvocationTargetException) {
                // ignore if the invoked method threw
            }
        } catch(err: Throwable) {
            ErrorGuard.handleError(err, ReflectionHelper::class.java)
        }

        return null
    }
}
