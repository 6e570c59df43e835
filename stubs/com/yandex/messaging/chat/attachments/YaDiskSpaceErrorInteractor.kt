// Stand-in for the chat SDK's YaDiskSpaceErrorInteractor (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.chat.attachments

@Suppress("unused")
class YaDiskSpaceErrorInteractor
