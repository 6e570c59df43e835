// Stand-in for androidx.lifecycle's CreationExtras (lifecycle-viewmodel, served only as an AAR):
// the values a view model is created with, by key.
package androidx.lifecycle.viewmodel

abstract class CreationExtras {
    internal val map = mutableMapOf<Key<*>, Any?>()

    interface Key<T>

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = map[key] as T?

    object Empty : CreationExtras()
}
