// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): a container of
// divs.
package com.yandex.div2

class DivContainer : Div()
