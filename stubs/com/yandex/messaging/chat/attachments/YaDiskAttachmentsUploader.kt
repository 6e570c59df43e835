// Stand-in for the maker's chat SDK (YaDiskAttachmentsUploader): a type the chat scope (MessengerSdkComponent's ChatComponentImpl)
// holds a provider of; nothing of it is called.
package com.yandex.messaging.chat.attachments

class YaDiskAttachmentsUploader
