/*
 * Where a deep link leads: an authorization by QR (with its account), one without a QR, its
 * fallback, or a payment page; each keeps the link and the browser it came from.
 */
package com.yandex.passport.internal.links

import android.net.Uri
import com.yandex.passport.internal.account.MasterAccount
import com.yandex.passport.internal.report.reporters.LinkHandlingReporter.UidFrom

sealed class LinkResult(val uri: Uri, val account: MasterAccount?, val browser: String?) {
    class AuthQr(uri: Uri, account: MasterAccount?, browser: String?) : LinkResult(uri, account, browser)

    class AuthQrWithoutQr(uri: Uri, account: MasterAccount?, browser: String?, val from: UidFrom) : LinkResult(uri, account, browser)

    class AuthQrFallback(uri: Uri, account: MasterAccount?, browser: String?) : LinkResult(uri, account, browser)

    class PayUrl(uri: Uri, account: MasterAccount?, val sessionId: String, browser: String?) : LinkResult(uri, account, browser)
}
