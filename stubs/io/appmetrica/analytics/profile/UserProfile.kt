// Stand-in for io.appmetrica.analytics.profile.UserProfile (AppMetrica SDK): the attribute updates
// applied to its builder, in order.
package io.appmetrica.analytics.profile

class UserProfile private constructor(val updates: List<UserProfileUpdate>) {
    class Builder {
        private val updates = mutableListOf<UserProfileUpdate>()

        fun apply(update: UserProfileUpdate): Builder {
            updates += update
            return this
        }
        fun build() = UserProfile(updates.toList())
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
