// Stand-in for the sign-in library's licence texts of the web flow (a sign-in service is not
// rebuilt here): the text of each key as the app configured it, and whether the app is a taxi app.
package com.yandex.passport.internal.sloth

class SlothEulaSupport(private val texts: Map<TextKey, String>, val isTaxi: Boolean) {
    enum class TextKey(val key: String) {
        EULA("eula"), PRIVACY("privacy"), TAXI_AGREEMENT("taxiAgreement");

        companion object {
            fun allKeys(): Set<String> = values().map { it.key }.toSet()

            fun fromKey(key: String): TextKey? = values().firstOrNull { it.key == key }
        }
    }

    fun getEulaText(key: TextKey): String? = texts[key]
}
