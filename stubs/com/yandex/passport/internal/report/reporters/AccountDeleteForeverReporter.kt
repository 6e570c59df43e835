// Stand-in for the sign-in library's account deletion reporter (a sign-in service is not rebuilt
// here): the pages reported opened in a browser, kept in order.
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.internal.entities.Uid

class AccountDeleteForeverReporter {
    val openedInBrowser = mutableListOf<String>()

    fun reportOpenedInBrowser(url: String, uid: Uid?, browserPackage: String?) {
        openedInBrowser += "$url for ${uid?.serialize()} in $browserPackage"
    }
}
