/*
 * Holds the registration type and the fast-auth-URL switch as one comparable value.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.sloth.data.SlothRegistrationType

data class SlothFlags(
    val registrationType: SlothRegistrationType,
    val useFastAuthUrl: Boolean,
)
