// Stand-in for the div library's images (the maker's library): where a bitmap came from.
package com.yandex.div.core.images

enum class BitmapSource { NETWORK, DISK, MEMORY }
