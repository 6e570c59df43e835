/*
 * Bundles the user component holder, the profile-removal scope and the restriction checker as
 * private constructor properties.
 */
package unnamed

import com.yandex.messaging.internal.authorized.UserComponentHolder

class UserProfileDependencies(
    private val userComponentHolder: UserComponentHolder,
    private val profileCoroutineScope: ProfileRemovalCoroutineScope,
    private val threadConfig: ChatRestrictionChecker,
)
