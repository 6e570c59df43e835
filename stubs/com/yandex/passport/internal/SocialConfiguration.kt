// Stand-in for the sign-in library's social network settings (a sign-in service is not rebuilt
// here): which network, as its id.
package com.yandex.passport.internal

class SocialConfiguration(val id: String)
