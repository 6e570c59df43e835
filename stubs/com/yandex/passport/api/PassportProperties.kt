// Stand-in for the sign-in SDK's screen and request properties under their obfuscated names (a
// sign-in service is not rebuilt here): c0 for the login screen, s for the bind-phone screen, r
// for an authorization URL request. They keep what the app gives.
package com.yandex.passport.api

/** Login screen: the environment of the accounts it signs in, and the app's extra parameters. */
class c0(val environment: PassportEnvironment, val extras: Map<String, String>)

/** Bind-phone screen for the account [uid]; [phoneNumber] is offered to the user, if given. */
class s(val uid: p0, val phoneNumber: String?)

/** Authorization URL for [uid] that leads the browser to [returnUrl], signed in. */
class r(val uid: p0, val returnUrl: String, val tld: String)
