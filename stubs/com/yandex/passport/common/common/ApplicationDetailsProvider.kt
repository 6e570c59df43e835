// Stand-in for the sign-in library's app details (a sign-in service is not rebuilt here): the
// package name of the app it runs in.
package com.yandex.passport.common.common

import android.content.Context

class ApplicationDetailsProvider(private val context: Context) {
    fun getPackageName(): String = context.packageName
}
