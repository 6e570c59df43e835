/*
 * Keeps a ProfileHolder as a private constructor property; no members use it.
 */
package unnamed

import com.yandex.messaging.profile.ProfileHolder

class ProfileHolderWrapper(private val profileHolder: ProfileHolder)
