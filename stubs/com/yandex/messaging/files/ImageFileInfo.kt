// Stand-in for the maker's chat library (com.yandex.messaging.files): an image file.
package com.yandex.messaging.files

class ImageFileInfo
