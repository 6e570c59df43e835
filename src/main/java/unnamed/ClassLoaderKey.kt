/*
 * Identifies a class loader by identity through a weak reference, with a hash fixed at
 * construction so it stays stable after the loader is collected.
 */
package unnamed

import java.lang.ref.WeakReference

internal class ClassLoaderKey(classLoader: ClassLoader) {
    private val classLoaderRef = WeakReference(classLoader)

    private val identityHash = System.identityHashCode(classLoader)

    /**
     * This strong reference keeps the loader reachable until setClassLoader(null) clears it.
     */
    private var classLoader: ClassLoader? = classLoader

    fun setClassLoader(classLoader: ClassLoader?) {
        this.classLoader = classLoader
    }

    override fun equals(o: Any?): Boolean {
        // Once both referents are collected, null === null makes the keys compare equal.
        return o is ClassLoaderKey && classLoaderRef.get() === o.classLoaderRef.get()
    }

    override fun hashCode(): Int {
        return identityHash
    }

    override fun toString(): String {
        return classLoaderRef.get()?.toString() ?: "<null>"
    }
}
