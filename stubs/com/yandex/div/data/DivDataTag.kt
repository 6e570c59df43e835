// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the tag of a
// layout's data.
package com.yandex.div.data

class DivDataTag(val id: String)
