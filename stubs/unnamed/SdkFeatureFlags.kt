// Stand-in for the chat SDK's SdkFeatureFlags (the rest of the maker's library): which of the SDK's activity aliases the host wants; invite links follow the environment.
package unnamed

import com.yandex.messaging.sdk.MessengerInviteLinkHandleFlag

data class SdkFeatureFlags(
    val chatOpenEnabled: Boolean = false,
    val shareEnabled: Boolean = false,
    val deeplinkEnabled: Boolean = false,
    val callsEnabled: Boolean = false,
    val inviteLinkHandleFlag: MessengerInviteLinkHandleFlag = MessengerInviteLinkHandleFlag.HANDLE_CURRENT_ENVIRONMENT,
)
