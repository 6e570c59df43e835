// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a layout's JSON
// that can't be read.
package com.yandex.div.json

class ParsingException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)
