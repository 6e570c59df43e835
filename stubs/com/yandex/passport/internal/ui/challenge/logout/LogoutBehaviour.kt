// Stand-in for the sign-in library's ways to log out (a sign-in service is not rebuilt here): drop
// this app's token, or the account's master token (all apps).
package com.yandex.passport.internal.ui.challenge.logout

enum class LogoutBehaviour { DROP_CLIENT_TOKEN, DROP_X_TOKEN }
