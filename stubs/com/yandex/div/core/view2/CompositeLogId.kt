// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the log id of
// an action: the layout's tag, the view's log id and the action's.
package com.yandex.div.core.view2

data class CompositeLogId(val dataTag: String, val scopeLogId: String, val actionLogId: String) {
    override fun toString(): String = "$dataTag#$scopeLogId#$actionLogId"
}
