// Stand-in for the maker's payment SDK (com.yandex.xplat.payment.sdk, not served by any registry):
// its payment-state type under the obfuscated name `y`.
package com.yandex.xplat.payment.sdk

class y(val name: String)
