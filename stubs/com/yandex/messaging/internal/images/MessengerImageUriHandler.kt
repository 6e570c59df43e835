// Stand-in for the chat SDK's MessengerImageUriHandler (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.images

@Suppress("unused")
class MessengerImageUriHandler
