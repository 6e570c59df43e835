// Stand-in for the maker's image library (com.yandex.images): how a loaded image fits its view.
package com.yandex.images.utils

enum class ScaleMode { CENTER_CROP }
