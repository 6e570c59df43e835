// Stand-in for the sign-in library's stored remote config (a sign-in service is not rebuilt here).
package com.yandex.passport.internal.config

class ConfigStorage
