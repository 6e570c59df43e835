// Stand-in for the sign-in library's push token answer (a sign-in service is not rebuilt here).
package com.yandex.passport.data.models

class GetPushTokenResult(val config: String)
