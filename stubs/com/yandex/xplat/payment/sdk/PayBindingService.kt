// Stand-in for the maker's payment SDK (com.yandex.xplat.payment.sdk, not served by any registry;
// billing is not rebuilt): the card-binding service, holding the payer, merchant, backend and
// region it is given; the payer and merchant in its own terms; the payment backend's API.
package com.yandex.xplat.payment.sdk

import unnamed.PayBinding
import unnamed.PaymentEventReporter

data class XplatPayer(val oauthToken: String?, val uid: String?, val email: String?)

data class XplatMerchant(val serviceToken: String)

class DiehardBackendApi

class PayBindingService(
    val payer: XplatPayer,
    val merchant: XplatMerchant,
    val diehardApi: DiehardBackendApi,
    val regionId: Int,
    val eventReporter: PaymentEventReporter,
) : PayBinding
