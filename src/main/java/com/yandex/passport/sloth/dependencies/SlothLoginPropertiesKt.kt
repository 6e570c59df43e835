/*
 * Lite registration is allowed only when LITE is among the supported account types, so an empty
 * set disallows it.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.sloth.command.data.SlothAccountType

val SlothLoginProperties.isLiteRegistrationAllowed: Boolean
    get() = supportedAccountTypes.contains(SlothAccountType.LITE)
