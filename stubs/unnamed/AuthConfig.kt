// Stand-in for the chat SDK's AuthConfig (the rest of the maker's library): the sign-in environment of the
// messenger's environment, and the team one when team sign-in is on; a messenger environment's sign-in
// environment is the team one for a team environment.
package unnamed

import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.auth.AuthEnvironment

class AuthConfig(val origin: AuthEnvironment, val team: AuthEnvironment?)

fun MessengerEnvironment.authEnvironment() =
    if (name.endsWith("_TEAM")) AuthEnvironment.TeamProduction else AuthEnvironment.Production
