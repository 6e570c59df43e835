// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a part of a
// view that can be reused (obfuscated name).
package com.yandex.div.core.view2.reuse

interface a
