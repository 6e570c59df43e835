// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the types of
// expression values.
package com.yandex.div.evaluable

enum class EvaluableType { BOOLEAN, NUMBER, STRING, DICT }
