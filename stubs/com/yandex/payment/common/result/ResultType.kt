// Stand-in for the maker's payment SDK (com.yandex.payment.common.result, not served by any
// registry): how a payment ended.
package com.yandex.payment.common.result

enum class ResultType { SUCCESS, FAILED, CANCELLED }
