// Stand-in for the maker's div expression library (com.yandex.div.evaluable, not served by any
// registry): the types of expression values.
package com.yandex.div.evaluable

enum class EvaluableType { INTEGER, NUMBER, BOOLEAN, STRING, DATETIME, COLOR, URL, DICT, ARRAY }
