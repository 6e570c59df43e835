// Stand-in for the chat SDK's OnRequestCloudKitForProfileUseCase (the rest of the maker's library): keeps the uid a profile's cloud requests are made for.
package unnamed

class OnRequestCloudKitForProfileUseCase {
    var authUid: AuthUid? = null
        private set

    fun updateAuthUid(authUid: AuthUid?) {
        this.authUid = authUid
    }
}
