// Stand-in for the chat SDK's ImageFileInfo (the rest of the maker's library): a picked image file.
package com.yandex.messaging.files

class ImageFileInfo
