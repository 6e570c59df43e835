/*
 * Gets a DivVariable's name by matching each subtype and reading field a from its d() value; the
 * when has no else branch, so every subtype must be listed.
 */
package unnamed

import com.yandex.div2.DivVariable

internal fun variableName(variable: DivVariable): String = variable.name

private val DivVariable.name: String
    get() = when (this) {
        is DivVariable.b -> d().a
        is DivVariable.f -> d().a
        is DivVariable.g -> d().a
        is DivVariable.h -> d().a
        is DivVariable.c -> d().a
        is DivVariable.i -> d().a
        is DivVariable.e -> d().a
        is DivVariable.a -> d().a
    }
