// Stand-in for the chat SDK's AttachmentsSharingController (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.chat.attachments

@Suppress("unused")
class AttachmentsSharingController(private vararg val given: Any?)
