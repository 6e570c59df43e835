// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the types a
// function argument can have, written as lower-case strings (the set is a guess).
package com.yandex.div2

enum class DivEvaluableType(val value: String) {
    STRING("string"), INTEGER("integer"), NUMBER("number"), BOOLEAN("boolean"), DICT("dict");

    companion object {
        val FROM_STRING: (String) -> DivEvaluableType? = { string -> entries.firstOrNull { it.value == string } }
        val TO_STRING: (DivEvaluableType) -> String = { it.value }
    }
}
