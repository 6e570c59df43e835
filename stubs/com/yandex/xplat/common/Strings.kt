// Stand-in for the maker's cross-platform library (com.yandex.xplat.common, no registry serves
// it): the string helpers the built files call.
package com.yandex.xplat.common

/** Up to [length] characters from [start]. */
fun String.substr(start: Int, length: Int): String = substring(start, minOf(this.length, start + length))

fun String.parseIntOrNull(): Int? = toIntOrNull()
