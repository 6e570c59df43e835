// Stand-in for the maker's payment SDK (com.yandex.payment.common.data, not served by any
// registry): a text to show, as its string resource id.
package com.yandex.payment.common.data

data class TextRes(val resId: Int)
