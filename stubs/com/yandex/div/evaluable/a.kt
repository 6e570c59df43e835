// Stand-in for the maker's div expression library (com.yandex.div.evaluable, not served by any
// registry): the expression being evaluated (obfuscated name `a`), its source text.
package com.yandex.div.evaluable

class a(val expression: String)
