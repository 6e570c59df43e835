// Stand-in for the chat SDK's AttachmentsComponent (the rest of the maker's library): the attachments' scope, which
// its builder makes.
package com.yandex.messaging.sdk

interface AttachmentsComponent {
    interface Builder {
        fun build(): AttachmentsComponent
    }
}
