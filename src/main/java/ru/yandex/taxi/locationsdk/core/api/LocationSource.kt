/*
 * Where a location comes from: its Type (an input of LocationInputs) and, for output locations,
 * the Input tag a caller gave it (WithPostfix for a manual location's postfix).
 */
package ru.yandex.taxi.locationsdk.core.api

object LocationSource {
    interface Type

    sealed class Input {
        fun typeName(): String = toString()

        data class WithPostfix(val postfix: String) : Input() {
            override fun toString() = postfix
        }
    }
}
