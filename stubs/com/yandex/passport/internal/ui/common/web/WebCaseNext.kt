// Stand-in for the sign-in library's next web step (a sign-in service is not rebuilt here): the
// URL to open.
package com.yandex.passport.internal.ui.common.web

import com.yandex.passport.common.url.CommonUrl

class WebCaseNext<T>(val url: CommonUrl)
