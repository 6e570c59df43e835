// Stand-in for the sign-in SDK's account kinds, login actions and auto-login modes (a sign-in
// service is not rebuilt here).
package com.yandex.passport.api

enum class PassportAccountType { PORTAL, LITE, SOCIAL, PHONISH, MAILISH, CHILDISH }

enum class PassportLoginAction { EMPTY, PASSWORD, SOCIAL, REGISTRATION, SMS }

enum class PassportAutoLoginMode { EXACTLY_ONE_ACCOUNT, ONE_OR_MORE_ACCOUNT }
