// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.core.data, not served by any
// registry): an order, by its id.
package com.yandex.payment.sdk.core.data

class OrderInfo(val orderId: String)
