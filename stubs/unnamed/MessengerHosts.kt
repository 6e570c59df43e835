// Stand-in for the chat SDK's MessengerHosts (the rest of the maker's library): the servers' hosts, and the signed-in user's uid they are used for.
package unnamed

@Suppress("unused")
class MessengerHosts(private val hostUrlConfig: HostUrlConfig, private val deviceInfo: DeviceInfo) : MessengerEnvironmentHolder {
    var authUid: AuthUid? = null
        private set

    override fun setAuthUid(authUid: AuthUid?) {
        this.authUid = authUid
    }
}
