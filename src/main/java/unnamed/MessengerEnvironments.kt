/*
 * The team (internal) environment among the messenger's environments.
 */
package unnamed

import com.yandex.messaging.MessengerEnvironment

object MessengerEnvironments {
    fun isInternal(environment: MessengerEnvironment) = environment == MessengerEnvironment.PRODUCTION_TEAM
}
