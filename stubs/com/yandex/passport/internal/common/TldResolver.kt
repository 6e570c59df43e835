// Stand-in for the sign-in library's top-level-domain choice (a sign-in service is not rebuilt here).
package com.yandex.passport.internal.common

class TldResolver
