// Stand-in for the sign-in library's WebAuthn (passkeys, a sign-in service is not rebuilt here):
// the Play services one and the stub used without Play services.
package com.yandex.passport.internal.sloth.webauthn

import com.yandex.passport.internal.flags.FlagRepository

interface WebAuthN

class GoogleApiClientWebAuthN(val flagRepository: FlagRepository) : WebAuthN

class StubWebAuthN : WebAuthN
