// Stand-in for io.appmetrica.analytics.profile.Attribute (AppMetrica SDK): custom user-profile
// attributes; each withValue gives an update that keeps its key and value.
package io.appmetrica.analytics.profile

class Attribute private constructor(private val key: String) {
    fun withValue(value: Double) = UserProfileUpdate(key, value)
    fun withValue(value: String) = UserProfileUpdate(key, value)
    fun withValue(value: Boolean) = UserProfileUpdate(key, value)

    companion object {
        fun customNumber(key: String) = Attribute(key)
        fun customString(key: String) = Attribute(key)
        fun customBoolean(key: String) = Attribute(key)
    }
}

data class UserProfileUpdate(val key: String, val value: Any)
