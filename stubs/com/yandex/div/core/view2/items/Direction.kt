// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the direction in
// which a gallery scrolls.
package com.yandex.div.core.view2.items

enum class Direction { NEXT, PREVIOUS }
