// Stand-in for the chat SDK's MessagingArguments (the rest of the maker's library): a screen's arguments, kept in a
// Bundle with their source and key (createBundle), and read back from one.
package com.yandex.messaging.navigation

import android.os.Bundle
import com.yandex.messaging.metrica.MessagingSource

interface MessagingArguments {
    val source: MessagingSource

    fun key(): String

    fun toBundle(): Bundle

    fun createBundle(): Bundle = Bundle().apply {
        putString(KEY_SOURCE, source.name)
        putString(KEY_ARGUMENTS, key())
    }

    fun sourceFrom(bundle: Bundle): MessagingSource = sourceOf(bundle)

    fun requireString(bundle: Bundle, key: String): String = requireNotNull(bundle.getString(key)) { "no $key" }

    companion object {
        const val KEY_SOURCE = "Messaging.Arguments.Source"
        const val KEY_ARGUMENTS = "Messaging.Arguments.Key"

        fun sourceOf(bundle: Bundle) = MessagingSource(requireNotNull(bundle.getString(KEY_SOURCE)) { "no $KEY_SOURCE" })
    }
}
