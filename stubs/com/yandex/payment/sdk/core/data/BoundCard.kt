// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.core.data, not served by any
// registry): a card bound to the payer, by id and masked number.
package com.yandex.payment.sdk.core.data

data class BoundCard(val cardId: String, val account: String)
