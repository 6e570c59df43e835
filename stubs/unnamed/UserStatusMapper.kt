// Stand-in for the chat SDK's UserStatusMapper (the rest of the maker's library): a sign-in state as the analytics word for it.
package unnamed

import com.yandex.messaging.internal.auth.AuthorizationObservable.AuthState

class UserStatusMapper : (AuthState?) -> String {
    override fun invoke(state: AuthState?): String = when (state) {
        AuthState.AuthorizedPassport -> "authorized"
        AuthState.LimitedPassport -> "limited"
        AuthState.LimitedAnonymous -> "anonymous"
        else -> "unknown"
    }
}
