// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): how much of
// the neighbour pages a pager shows (a fixed size) and its template (a: the size's template).
package com.yandex.div2

class DivNeighbourPageSize(val neighbourPageWidth: DivFixedSize)

class DivNeighbourPageSizeTemplate(@JvmField val a: DivFixedSizeTemplate?)
