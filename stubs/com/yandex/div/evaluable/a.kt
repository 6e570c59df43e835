// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the context of
// the expression being evaluated (obfuscated name).
package com.yandex.div.evaluable

interface a
