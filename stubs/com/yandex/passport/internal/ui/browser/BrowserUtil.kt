// Stand-in for the sign-in library's browser opening (a sign-in service is not rebuilt here): the
// URL goes to a VIEW intent, in the given browser's package when there is one; OpenResult tells
// which package took it.
package com.yandex.passport.internal.ui.browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

object BrowserUtil {
    enum class SupportedBrowser(val packageName: String) {
        YA_BRO("com.yandex.browser"), SAMSUNG("com.sec.android.app.sbrowser"), FIREFOX("org.mozilla.firefox"),
        HUAWEI("com.huawei.browser"), XIAOMI("com.mi.globalbrowser"), OPERA("com.opera.browser"),
        CHROME("com.android.chrome"), YA_SEARCHAPP("ru.yandex.searchplugin"),
    }

    sealed class OpenResult {
        class Opened(val browserPackage: String?) : OpenResult()
        object NotOpened : OpenResult()
    }

    fun openInBrowser(activity: Activity, url: com.yandex.passport.common.url.CommonUrl): OpenResult {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.value))
        val browser = activity.packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName
        return if (openInBrowser(activity, url.value, null)) OpenResult.Opened(browser) else OpenResult.NotOpened
    }

    fun openInBrowser(activity: Activity, url: String, browser: SupportedBrowser?): Boolean = try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { browser?.let { setPackage(it.packageName) } })
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
