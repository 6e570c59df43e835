// Stand-in for the payment SDK's new card (the maker's cross-platform library; a billing service is
// not rebuilt here): a card the user entered, as entered.
package com.yandex.xplat.payment.sdk

class NewCard(val cardNumber: String, val expiry: String)
