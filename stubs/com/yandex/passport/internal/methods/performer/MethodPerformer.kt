// Stand-in for the sign-in library's method performers (a sign-in service is not rebuilt here).
package com.yandex.passport.internal.methods.performer

interface MethodPerformer<R, M> {
    fun perform(method: M): Result<R>
}
