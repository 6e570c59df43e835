// Stand-in for the sign-in library's error mapping of its methods (a sign-in service is not
// rebuilt here): errors go to the app as they are.
package com.yandex.passport.internal.methods.performer.error

class PerformerErrorMapper {
    fun map(error: Throwable): Throwable = error
}
