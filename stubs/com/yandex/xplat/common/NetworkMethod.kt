// Stand-in for the maker's cross-platform library (com.yandex.xplat.common): HTTP methods.
package com.yandex.xplat.common

enum class NetworkMethod { get, post }
