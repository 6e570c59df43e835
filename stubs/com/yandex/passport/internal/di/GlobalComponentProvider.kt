// Stand-in for the sign-in library's access to its process component (a sign-in service is not
// rebuilt here): the component the library installed.
package com.yandex.passport.internal.di

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent

internal object GlobalComponentProvider {
    var component: PassportProcessGlobalComponent? = null

    fun getPassportProcessGlobalComponent(): PassportProcessGlobalComponent =
        component ?: throw IllegalStateException("The sign-in library is not set up in this process")

    fun get(): PassportProcessGlobalComponent = getPassportProcessGlobalComponent()

    fun getGlobalComponent(): PassportProcessGlobalComponent = getPassportProcessGlobalComponent()
}
