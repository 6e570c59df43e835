/*
 * Builds the auth configuration from the current messenger environment. Each environment and its
 * team variant collapse into one pair: the non-team environment is the origin, and the team one is
 * the auth target. The auth target is kept only when the messaging configuration enables team
 * mode.
 */
package unnamed

import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.sdk.MessagingConfiguration

class AuthEnvironmentSelector(
    private val environment: MessengerEnvironment,
    private val configuration: MessagingConfiguration
) {
    fun createAuthConfig(): AuthConfig {
        // The `when` has no else, so a new MessengerEnvironment entry fails to compile until it is
        // mapped here. The origin is always the non-team member, even when the current environment
        // is a team one.
        val (originEnv, authEnv) = when (environment) {
            MessengerEnvironment.TESTING, MessengerEnvironment.TESTING_TEAM -> {
                MessengerEnvironment.TESTING to MessengerEnvironment.TESTING_TEAM
            }
            MessengerEnvironment.ALPHA, MessengerEnvironment.ALPHA_TEAM -> {
                MessengerEnvironment.ALPHA to MessengerEnvironment.ALPHA_TEAM
            }
            MessengerEnvironment.PRODUCTION, MessengerEnvironment.PRODUCTION_TEAM -> {
                MessengerEnvironment.PRODUCTION to MessengerEnvironment.PRODUCTION_TEAM
            }
        }

        // Example: ALPHA_TEAM with team disabled gives AuthConfig(ALPHA auth env, null). With team
        // enabled, the second argument becomes ALPHA_TEAM's auth env.
        return AuthConfig(
            originEnv.authEnvironment(),
            authEnv.authEnvironment()
                .takeIf { configuration.isTeamEnabled() }
        )
    }
}
