// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a gallery; C
// (obfuscated) is its scroll mode.
package com.yandex.div2

import com.yandex.div.json.expressions.Expression

class DivGallery(@JvmField val C: Expression<ScrollMode>) {
    enum class ScrollMode { DEFAULT, PAGING }
}
