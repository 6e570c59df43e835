// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): the tag a
// chat HTTP request carries to say what it fetches.
package com.yandex.messaging.internal.net

sealed class HttpRequestTag {
    object ApiRequest : HttpRequestTag()
    object FileRequest : HttpRequestTag()
    object YaDiskFileRequest : HttpRequestTag()
}
