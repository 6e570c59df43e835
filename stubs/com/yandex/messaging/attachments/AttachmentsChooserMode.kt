// Stand-in for the maker's chat library (com.yandex.messaging.attachments): the chooser's modes.
package com.yandex.messaging.attachments

enum class AttachmentsChooserMode { CHOOSER }
