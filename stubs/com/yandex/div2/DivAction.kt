// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): an action
// (its log id and URL) and its template, whose a and b (obfuscated) are the log id and URL that
// the layout's data may leave to it.
package com.yandex.div2

data class DivAction(val logId: String, val url: String?)

class DivActionTemplate(@JvmField val a: String?, @JvmField val b: String?)
