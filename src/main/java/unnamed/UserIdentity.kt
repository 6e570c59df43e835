/*
 * The current user as CurrentUser gives it: the user's id (null until known) and the user's profile,
 * a location fix.
 */
package unnamed

interface UserIdentity {
    fun getUserId(): String?
}

interface UserProfileProvider {
    fun getUserProfile(): LocationInfo
}
