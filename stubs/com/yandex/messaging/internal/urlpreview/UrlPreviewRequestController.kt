// Stand-in for the chat SDK's UrlPreviewRequestController (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.urlpreview

@Suppress("unused")
class UrlPreviewRequestController(private vararg val given: Any?)
