// Stand-in for the sign-in SDK's push services (a sign-in service is not rebuilt here).
package com.yandex.passport.api

enum class PushPlatform { PassportFCM, FCM, HMS, RuStore }
