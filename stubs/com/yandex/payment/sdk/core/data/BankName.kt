// Stand-in for the maker's payment SDK (com.yandex.payment.sdk.core.data, not served by any
// registry): the banks a payer's SBP account can be in.
package com.yandex.payment.sdk.core.data

enum class BankName {
    AlfaBank, SberBank, Tinkoff, Vtb, GazpromBank, OpenBank, PromsvyazBank, RosBank, UnicreditBank,
    RaiffeisenBank, MtsBank
}
