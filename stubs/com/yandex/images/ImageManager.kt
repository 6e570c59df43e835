// Stand-in for the maker's image library (com.yandex.images): the image loader that a gallery gets.
package com.yandex.images

interface ImageManager
