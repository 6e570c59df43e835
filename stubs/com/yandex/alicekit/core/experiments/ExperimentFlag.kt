// Stand-in for the alicekit library's ExperimentFlag (a product library no registry serves): a named flag with its default value.
package com.yandex.alicekit.core.experiments

data class ExperimentFlag<T>(val name: String, val defaultValue: T) {
    /** The name under which the chat's requests send it. */
    val key get() = name
}
