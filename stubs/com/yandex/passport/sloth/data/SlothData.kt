// Stand-in for the sign-in library's web-flow ("sloth") data types (a sign-in service is not
// rebuilt here): a cookie, the registration types, the themes, the flow's parameters and variants.
package com.yandex.passport.sloth.data

import com.yandex.passport.common.account.CommonUid

class Cookie(val value: String)

enum class SlothRegistrationType { PORTAL, NEO_PHONISH }

enum class SlothTheme { LIGHT, DARK, FOLLOW_SYSTEM }

class SlothParams(val variant: SlothVariant) {
    class Variant
}

sealed class SlothVariant {
    class WebCard(val uid: CommonUid) : SlothVariant()
    object Login : SlothVariant()
    class AccountDeleteForever(val uid: CommonUid) : SlothVariant()
}
