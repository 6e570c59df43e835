// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.core.utils, not served by any
// registry): an SBP token is shown by its alternative name when it has one; its title reads
// "SBP: <name>".
package com.yandex.payment.sdk.core.utils

import com.yandex.payment.sdk.core.data.PaymentMethod

fun PaymentMethod.SbpToken.preferAlternativeName() = alternativeName.isNotBlank()

fun String.toSbpTitle() = "SBP: $this"
