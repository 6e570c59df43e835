// Stand-in for the chat SDK's YaDiskFileUploader (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.net.file

@Suppress("unused")
class YaDiskFileUploader(private vararg val given: Any?) {
    interface UploadParams
}
