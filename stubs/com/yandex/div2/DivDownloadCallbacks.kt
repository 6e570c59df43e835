// Stand-in for the maker's DivKit library (com.yandex.div, served by no registry): the actions run
// when a download fails or succeeds, and their templates (a: on fail, b: on success).
package com.yandex.div2

class DivDownloadCallbacks(val onFailActions: List<DivAction>?, val onSuccessActions: List<DivAction>?)

class DivDownloadCallbacksTemplate(@JvmField val a: List<DivActionTemplate>?, @JvmField val b: List<DivActionTemplate>?)
