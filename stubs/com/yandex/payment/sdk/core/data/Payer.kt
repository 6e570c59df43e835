// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.core.data, not served by any
// registry): who pays (token, uid, email) and whom (merchant service token), as given.
package com.yandex.payment.sdk.core.data

data class Payer(val oauthToken: String?, val uid: String?, val email: String?)

data class Merchant(val serviceToken: String)
