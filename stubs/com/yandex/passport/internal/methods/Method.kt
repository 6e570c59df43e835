// Stand-in for the sign-in library's client methods (a sign-in service is not rebuilt here): the
// auto-login call and what performs a method.
package com.yandex.passport.internal.methods

import com.yandex.passport.internal.properties.AutoLoginProperties

sealed class Method {
    class AutoLoginMethod(val properties: AutoLoginProperties) : Method()
}
