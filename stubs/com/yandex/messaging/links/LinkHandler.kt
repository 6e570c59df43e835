// Stand-in for the chat SDK's LinkHandler (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.links

@Suppress("unused")
class LinkHandler
