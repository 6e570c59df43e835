// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): converters from
// JSON strings. A colour is #RGB, #RRGGBB or #AARRGGBB; anything else gives null.
package com.yandex.div.internal.parser

val STRING_TO_COLOR_INT: (String) -> Int? = { string ->
    val hex = string.removePrefix("#").takeIf { string.startsWith("#") }
    val digits = when (hex?.length) {
        3 -> "ff" + hex.map { "$it$it" }.joinToString("")
        6 -> "ff$hex"
        8 -> hex
        else -> null
    }
    digits?.toLongOrNull(16)?.toInt()
}
