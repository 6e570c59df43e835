// Stand-in for the chat SDK's FileUploader (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.net.file

@Suppress("unused")
class FileUploader(private vararg val given: Any?) {
    interface UploadOptions
}
