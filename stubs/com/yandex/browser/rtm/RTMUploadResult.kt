// Stand-in for the maker's RTM library (com.yandex.browser.rtm, served by no registry): how an
// upload of an event ended.
package com.yandex.browser.rtm

enum class RTMUploadResult { SUCCESS, HTTP_ERROR, NETWORK_ERROR, UNEXPECTED_ERROR }
