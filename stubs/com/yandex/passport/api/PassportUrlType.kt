// Stand-in for the sign-in SDK's kinds of host that an app may point elsewhere (a sign-in service
// is not rebuilt here).
package com.yandex.passport.api

enum class PassportUrlType { FRONTEND, SOCIAL, WEBAM, BACKEND, APP_LINK }
