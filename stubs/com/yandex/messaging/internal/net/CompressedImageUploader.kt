// Stand-in for the chat SDK's CompressedImageUploader (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.net

@Suppress("unused")
class CompressedImageUploader(private vararg val given: Any?)
