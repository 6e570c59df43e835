// Stand-in for the chat SDK's MessengerLogoProvider (the rest of the maker's library): the messenger's logo, a type the
// activity scope holds a provider of; nothing of it is called.
package com.yandex.messaging.views

class MessengerLogoProvider
