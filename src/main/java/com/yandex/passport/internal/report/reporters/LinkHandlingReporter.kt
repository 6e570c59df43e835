/*
 * Reports what became of a deep link: a payment link and its resolution, an error, the browser it
 * was opened in; UidFrom says where the account of a link without a QR came from.
 */
package com.yandex.passport.internal.report.reporters

import android.net.Uri
import com.yandex.passport.internal.report.CustomParam
import com.yandex.passport.internal.report.ErrorParam
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.LinkEvent
import com.yandex.passport.internal.ui.browser.BrowserUtil.SupportedBrowser

class LinkHandlingReporter(eventReporter: EventReporter) : BaseReporter(eventReporter) {
    enum class UidFrom { CURRENT_ACCOUNT, AUTOLOGIN, EMPTY }

    fun reportPayUrl(uri: Uri) = reportWithParams(LinkEvent.PayUrl, CustomParam("uri", uri.toString()))

    fun reportPayResolved() = reportEvent(LinkEvent.PayResolved)

    fun reportError(e: Exception) = reportWithParams(LinkEvent.Error, ErrorParam(e))

    fun reportOpenInBrowser(uri: String, browser: SupportedBrowser?) =
        reportWithParams(LinkEvent.OpenInBrowser, CustomParam("uri", uri), CustomParam("browser", browser?.name.toString()))
}
