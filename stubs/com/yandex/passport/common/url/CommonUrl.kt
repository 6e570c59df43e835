// Stand-in for the sign-in library's URL value (a sign-in service is not rebuilt here): valid
// when it parses with an http(s) scheme and a host; urlOf makes one, uriWithoutQueryParameters
// drops a URL's query.
package com.yandex.passport.common.url

import android.net.Uri

class CommonUrl(val value: String) {
    fun isValid(): Boolean = Uri.parse(value).let { (it.scheme == "https" || it.scheme == "http") && !it.host.isNullOrEmpty() }

    override fun toString() = value

    companion object {
        fun from(uri: Uri) = CommonUrl(uri.toString())
    }
}

fun urlOf(value: String) = CommonUrl(value)

val String.uriWithoutQueryParameters: CommonUrl
    get() = CommonUrl(Uri.parse(this).buildUpon().clearQuery().build().toString())
