// Stand-in for the sign-in SDK's account kinds and login actions (a sign-in service is not rebuilt
// here).
package com.yandex.passport.api

enum class PassportAccountType { PORTAL, LITE, SOCIAL, PHONISH, MAILISH, CHILDISH }

enum class PassportLoginAction { EMPTY, PASSWORD, SOCIAL, REGISTRATION, SMS }
