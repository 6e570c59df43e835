// Stand-in for the sign-in backend's account kinds (a sign-in service is not rebuilt here).
package com.yandex.passport.internal.network.response

enum class AccountType { PORTAL, LITE, SOCIAL, NEOPHONISH }
