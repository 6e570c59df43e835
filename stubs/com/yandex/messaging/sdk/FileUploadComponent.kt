// Stand-in for the chat SDK's FileUploadComponent (the rest of the maker's library): the factory of one
// Yandex Disk upload's scope, from the upload's request, parameters and options.
package com.yandex.messaging.sdk

import com.yandex.messaging.internal.net.file.FileUploader
import com.yandex.messaging.internal.net.file.YaDiskFileUploader
import com.yandex.messaging.internal.net.file.YaDiskUploadComponent
import unnamed.YaDiskUploadRequest

@Suppress("unused")
class FileUploadComponent {
    interface Factory {
        fun create(request: YaDiskUploadRequest, params: YaDiskFileUploader.UploadParams, options: FileUploader.UploadOptions): YaDiskUploadComponent
    }
}
