// Stand-in for the div layout library (the maker's library): a parsed div layout.
package com.yandex.div2

open class DivData
