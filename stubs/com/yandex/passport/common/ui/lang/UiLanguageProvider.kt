// Stand-in for the sign-in library's UI language sources (a sign-in service is not rebuilt here).
package com.yandex.passport.common.ui.lang

interface UiLanguageProvider

class LanguageProvider {
    fun getLanguage(): String = java.util.Locale.getDefault().language
}
