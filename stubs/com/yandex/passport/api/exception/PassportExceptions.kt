// Stand-in for the sign-in SDK's exceptions (a sign-in service is not rebuilt here): what its
// client throws when an account is unknown or signed out, a host is refused, and so on.
package com.yandex.passport.api.exception

open class PassportException(message: String?) : Exception(message)

class PassportAccountNotFoundException(message: String?) : PassportException(message) {
    constructor(uid: com.yandex.passport.internal.entities.Uid) : this("No account $uid")
}

class PassportAccountNotAuthorizedException(message: String?) : PassportException(message)

class PassportChallengeRequiredException(message: String?) : PassportException(message)

class PassportFailedResponseException(message: String?) : PassportException(message)

class PassportIOException(message: String?) : PassportException(message)

class PassportRuntimeUnknownException(message: String?) : PassportException(message) {
    constructor(cause: Throwable) : this(cause.toString()) {
        initCause(cause)
    }
}

class PassportAutoLoginImpossibleException(message: String?) : PassportException(message)
