// Stand-in for the chat SDK's YaDiskUploadComponent (the rest of the maker's library): one Yandex Disk upload's
// scope, which makes the upload's cancellable.
package com.yandex.messaging.internal.net.file

interface YaDiskUploadComponent {
    fun createCancellable(): YaDiskUploadFileCancellable
}
