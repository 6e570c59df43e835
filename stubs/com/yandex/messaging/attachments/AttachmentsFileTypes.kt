// Stand-in for the maker's chat library (com.yandex.messaging.attachments): the file types the
// chooser offers.
package com.yandex.messaging.attachments

class AttachmentsFileTypes
