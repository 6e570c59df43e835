// Stand-in for the chat SDK's AttachmentsUploader (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.chat.attachments

@Suppress("unused")
class AttachmentsUploader(private vararg val given: Any?)
