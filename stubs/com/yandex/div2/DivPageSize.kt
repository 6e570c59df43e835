// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a pager's page
// size (a percentage of the pager's width) and its template (a: the width's template).
package com.yandex.div2

class DivPageSize(val pageWidth: DivPercentageSize)

class DivPageSizeTemplate(@JvmField val a: DivPercentageSizeTemplate?)
