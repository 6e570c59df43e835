// Stand-in for the sign-in library's web-flow ("sloth") data types (a sign-in service is not
// rebuilt here): a cookie, the registration types, the themes and the flow's parameters.
package com.yandex.passport.sloth.data

class Cookie(val value: String)

enum class SlothRegistrationType { PORTAL, NEO_PHONISH }

enum class SlothTheme { LIGHT, DARK, FOLLOW_SYSTEM }

class SlothParams {
    class Variant
}
