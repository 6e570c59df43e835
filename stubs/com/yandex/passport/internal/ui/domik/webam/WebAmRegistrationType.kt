// Stand-in for the sign-in library's web registration kinds (a sign-in service is not rebuilt here).
package com.yandex.passport.internal.ui.domik.webam

enum class WebAmRegistrationType { Portal, Neophonish }
