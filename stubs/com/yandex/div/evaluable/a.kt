// Stand-in for the maker's div expression library (com.yandex.div.evaluable, not served by any
// registry): the expression being evaluated (obfuscated name `a`), its source text (empty
// where a caller has none).
package com.yandex.div.evaluable

open class a(val expression: String = "")
