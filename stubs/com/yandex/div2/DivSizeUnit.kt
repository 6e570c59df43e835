// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the unit of a size.
package com.yandex.div2

enum class DivSizeUnit { DP, SP, PX }
