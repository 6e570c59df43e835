// Stand-in for the chat SDK's UrlPreviewReporter (the rest of the maker's library): the thread list's link preview
// reporter, holding what it is given.
package com.yandex.messaging.internal.urlpreview.reporter

class UrlPreviewReporter(vararg val given: Any?)
