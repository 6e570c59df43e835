// Stand-in for the chat SDK's screen arguments base (the rest of the maker's library), under the
// name the files give it: a key and a source, written into a Bundle.
package com.yandex.messaging.navigation

import android.os.Bundle
import com.yandex.messaging.metrica.MetricaSource

abstract class MessagingSdk {
    abstract fun key(): String

    abstract fun source(): MetricaSource

    fun createBundle(): Bundle = Bundle().apply { putString(SOURCE, source().name) }

    companion object {
        private const val SOURCE = "Messaging.Arguments.Source"

        val sourceParser = SourceParser

        object SourceParser {
            fun parse(bundle: Bundle) = MetricaSource(bundle.getString(SOURCE) ?: "")
        }
    }
}
