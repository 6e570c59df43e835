// Stand-in for the sign-in library's login-flow reporter (a sign-in service is not rebuilt here):
// the screens a flow names; it reports nothing.
package com.yandex.passport.internal.analytics

class DomikStatefulReporter {
    enum class Screen { PERSONAL_INFO_ENTRY }
}
