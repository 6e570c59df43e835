// Stand-in for the sign-in library's account kinds of the web flow (a sign-in service is not
// rebuilt here).
package com.yandex.passport.sloth.command.data

enum class SlothAccountType { PORTAL, LITE, SOCIAL, PHONISH, CHILDISH }
