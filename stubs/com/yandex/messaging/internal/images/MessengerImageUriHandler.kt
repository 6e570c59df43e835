// Stand-in for the chat SDK's MessengerImageUriHandler (the rest of the maker's library), a type the profile graph holds a provider of;
// a chat image's URI is its file id as the image stand-in takes it.
package com.yandex.messaging.internal.images

@Suppress("unused")
class MessengerImageUriHandler {
    companion object {
        @JvmStatic
        fun imageUri(fileId: String): String = fileId
    }
}
