// Stand-in for the sign-in SDK's environments (a sign-in service is not rebuilt here): an id and
// the name the configuration keys its credentials by; y is the SDK's obfuscated name for it.
package com.yandex.passport.api

class PassportEnvironment private constructor(private val code: Int, val name: String) {
    fun getId(): Int = code

    override fun toString() = name

    companion object {
        @JvmField val PRODUCTION = PassportEnvironment(1, h.PASSPORT_ENVIRONMENT_PRODUCTION)
        @JvmField val TEAM_PRODUCTION = PassportEnvironment(2, "team_production")
        @JvmField val TESTING = PassportEnvironment(3, h.PASSPORT_ENVIRONMENT_TESTING)
        @JvmField val TEAM_TESTING = PassportEnvironment(4, "team_testing")
        @JvmField val RC = PassportEnvironment(5, "rc")
        private val all = listOf(PRODUCTION, TEAM_PRODUCTION, TESTING, TEAM_TESTING, RC)

        @JvmStatic
        fun from(id: Int): PassportEnvironment =
            all.firstOrNull { it.code == id } ?: throw IllegalArgumentException("Unknown environment id $id")

        /** The environment with this name; IllegalArgumentException for any other. */
        @JvmStatic
        fun named(name: String): PassportEnvironment =
            all.firstOrNull { it.name == name } ?: throw IllegalArgumentException("Unknown environment $name")
    }
}

typealias y = PassportEnvironment
