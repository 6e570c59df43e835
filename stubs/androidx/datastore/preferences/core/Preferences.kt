/*
 * Stand-in for AndroidX DataStore's preference keys (served only from Google's Maven): a key is a
 * name with the type of its value.
 */
package androidx.datastore.preferences.core

abstract class Preferences {
    data class Key<T>(val name: String)
}

fun stringSetPreferencesKey(name: String): Preferences.Key<Set<String>> = Preferences.Key(name)

fun intPreferencesKey(name: String): Preferences.Key<Int> = Preferences.Key(name)
