/*
 * Holds the user id in memory, null until setUserId runs, and builds a new LocationInfo on every
 * profile request.
 */
package unnamed

class CurrentUser : UserIdentity, UserProfileProvider {

    private var userId: String? = null

    override fun getUserId() = userId

    override fun getUserProfile(): LocationInfo = LocationInfoImpl.createEmpty()

    fun setUserId(userId: String) {
        this.userId = userId
    }

}
